/*
 * Runs the settings screen: every stored option is read from the presenter held in mViewModel into
 * an AppCheckbox, and user changes go back through it. One listener, onCheckedChanged, routes all
 * switches by comparing the sender with views from findCachedView. Whenever the code itself sets a
 * switch, it first detaches the listener, either through restoreCheckbox or inline, so that
 * syncing the UI does not write settings back. onCreate gives the activity to the presenter and
 * loads the first group of switches, while onResume refreshes the lock, trial, security and
 * permission-dependent switches through showRestoreDialog and updateSwitchStates. Lock setup,
 * archive import and settings-file import open other screens or dialogs and come back through
 * onActivityResult, keyed by the requestCodes table.
 */
package com.ixnetro.memorize.ui.settings

import app.dialog.ThemedAlertBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import verify.VerifyPasswordDialog
import auth.VerifyPasswordDialogSetup
import app.base.BaseBindingActivity
import com.ixnetro.memorize.R
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixnetro.memorize.services.CleaningService
import com.ixnetro.memorize.ui.font.FontActivity
import com.ixnetro.memorize.ui.lock.passcode.PasscodeActivity
import com.ixnetro.memorize.ui.lock.pattern.PatternActivity
import com.ixnetro.memorize.ui.settings.backup.BackupActivity
import com.ixnetro.memorize.views.theme.AppCheckbox
import com.ixnetro.memorize.views.theme.AppToolbar
import com.ixnetro.memorize.views.theme.AppView
import com.ixnetro.memorize.views.theme.DefaultColorTextView2
import com.ixnetro.memorize.views.theme.ThemeColorTextView
import com.google.android.gms.ads.AdView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.databinding.AdContainerBinding
import app.ext.boldText
import app.ext.coloredBoldText
import app.ext.copyToFile
import app.ext.getAppComponent
import app.ext.getDisplayName
import app.ext.getThemeColor
import app.ext.getUriFromIntent
import app.ext.FileUtilsKt.getZipDir
import app.ext.isAndroidQOrLater
import app.ext.isDarkTheme
import app.ext.AdViewKt
import app.ext.setVisibleIf
import app.export.PreferenceRestorer
import app.export.PremiumFeatureDialog
import app.export.SettingKey
import app.ui.dialog.SetSecurityQuestionDialog
import app.di.settings.SettingsPresenter
import app.di.settings.SettingsView
import app.util.FontUtils.isLatinLanguage
import java.io.File
import java.util.Locale

/**
 * The activity is both the presenter's SettingsView and the single checked-change listener that
 * every AppCheckbox below is attached to.
 */
class SettingsActivity :
    BaseBindingActivity<AdContainerBinding, SettingsPresenter>(),
    SettingsView,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Must be assigned from outside before createViewModel or onCreate reads it; reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: SettingsPresenter

    override fun getBindingVariable(): Int = 4

    override fun getLayoutId(): Int = R.layout.activity_settings

    override fun createViewModel(): SettingsPresenter = mViewModel

    /**
     * Public wrapper around the base class's showMessage, used by the info menu item.
     */
    fun setShowMessage(message: String) {
        showMessage(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives this activity as its view before setupSwitches starts asking it
        // for stored values.
        mViewModel.setPayload(this)
        setupSwitches()
    }

    override fun setUp() {
        setSupportActionBar(findCachedView<AppToolbar>(R.id.toolbar))
        // The action bar exists only because of setSupportActionBar on the line above; if the
        // toolbar id resolves to nothing, no action bar is set and the !! throws
        // NullPointerException.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Each switch follows the same three steps: detach the listener, set the stored value,
     * reattach. Without the detach, setChecked would fire onCheckedChanged and re-save the value
     * or, for some switches, start dialogs and screens.
     */
    private fun setupSwitches() {
        AdViewKt.loadAd(findCachedView<AdView>(R.id.adView))
        findCachedView<AppCheckbox>(R.id.switchLoadingState).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchLoadingState).setChecked(mViewModel.hasCategory())
        // The hidden-setting label and its divider always share one visibility value from the
        // presenter.
        findCachedView<DefaultColorTextView2>(R.id.tvHiddenSetting).setVisibility(mViewModel.getHiddenVisibility())
        findCachedView<AppView>(R.id.dividerHiddenSetting).setVisibility(mViewModel.getHiddenVisibility())
        findCachedView<AppCheckbox>(R.id.switchLoadingState).setOnCheckedChangeListener(this)
        findCachedView<AppCheckbox>(R.id.switchNavigationColor).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchNavigationColor).setChecked(mViewModel.isApplyThemeToNavigation())
        findCachedView<AppCheckbox>(R.id.switchNavigationColor).setOnCheckedChangeListener(this)
        findCachedView<AppCheckbox>(R.id.switchCompact).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchCompact).setChecked(mViewModel.isCompact())
        // Auto sync is usable only while compact is on, matching what the compact branch of
        // onCheckedChanged does at runtime.
        findCachedView<AppCheckbox>(R.id.switchAutoSync).setEnabled(mViewModel.isCompact())
        findCachedView<AppCheckbox>(R.id.switchCompact).setOnCheckedChangeListener(this)
        findCachedView<AppCheckbox>(R.id.switchAutoSync).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchAutoSync).setChecked(mViewModel.isAutoSync())
        findCachedView<AppCheckbox>(R.id.switchAutoSync).setOnCheckedChangeListener(this)
        findCachedView<AppCheckbox>(R.id.switchFullScreen).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchFullScreen).setChecked(mViewModel.isFullScreenEnabled())
        findCachedView<AppCheckbox>(R.id.switchFullScreen).setOnCheckedChangeListener(this)
        findCachedView<AppCheckbox>(R.id.switchLocalBackup).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchLocalBackup).setChecked(mViewModel.isAutoBackupOn())
        findCachedView<AppCheckbox>(R.id.switchLocalBackup).setOnCheckedChangeListener(this)
        findCachedView<AppCheckbox>(R.id.switchShowTitles).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchShowTitles).setChecked(mViewModel.isTitleInMemory())
        findCachedView<AppCheckbox>(R.id.switchShowTitles).setOnCheckedChangeListener(this)
        findCachedView<AppCheckbox>(R.id.switchDebugMode).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchDebugMode).setChecked(mViewModel.isDebugMode())
        findCachedView<AppCheckbox>(R.id.switchDebugMode).setOnCheckedChangeListener(this)
        findCachedView<AppCheckbox>(R.id.switchWidget).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchWidget).setChecked(mViewModel.isWidgetEnabled())
        findCachedView<AppCheckbox>(R.id.switchWidget).setOnCheckedChangeListener(this)
        findCachedView<AppCheckbox>(R.id.switchOnboarding).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchOnboarding).setChecked(mViewModel.isOnboardingDone())
        findCachedView<AppCheckbox>(R.id.switchOnboarding).setOnCheckedChangeListener(this)
        // The remaining switches use restoreCheckbox, which performs the same detach, set and
        // reattach steps.
        restoreCheckbox(findCachedView(R.id.switchPhotoMetadata), mViewModel.isApplyMetadataEnabled())
        restoreCheckbox(findCachedView(R.id.switchImageCrop), mViewModel.isImageCenterCrop())
        restoreCheckbox(findCachedView(R.id.switchNavMenuLock), mViewModel.isNavSwipeDisabled())
        restoreCheckbox(findCachedView(R.id.switchFullScreenEditor), mViewModel.isEditorFullScreen())
        restoreCheckbox(findCachedView(R.id.switchSearchHighlight), mViewModel.isHighlightSearch())
        findCachedView<ThemeColorTextView>(R.id.tvVersion).text = mViewModel.getVersionText(this)
        // Passing false applies the saved expanded state without flipping it, so the sections open
        // as the user last left them.
        toggleSectionsExpanded(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // toggleSectionsExpanded calls invalidateOptionsMenu, which reruns this method so the icon
        // follows the state: when expanded is true the collapse icon shows, when false the expand
        // icon shows.
        val isExpanded = mViewModel.isSettingsExpanded()
        menu?.findItem(R.id.menu_settings_expand)?.setIcon(
            if (isExpanded) R.drawable.ic_collapse_settings_white else R.drawable.ic_expand_settings_white
        )
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Flips the saved expanded state and applies it.
            R.id.menu_settings_expand -> toggleSectionsExpanded(true)
            R.id.menu_settings_info -> setShowMessage(getString(R.string.msg_theme_settings_will_restart))
        }
        // Every item, handled here or not, is also passed to the base implementation, and that
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The plain-text settings label opens a text picker under requestCodes[7]. Any other view
     * opens a list of archive sources, and the chosen row index selects the request code.
     */
    override fun onImportClicked(v: View) {
        if (v == findCachedView<DefaultColorTextView2>(R.id.tvImportSettings)) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "text/plain"
            startActivityForResult(intent, requestCodes[7])
        } else {
            ThemedAlertBuilder(this).apply {
                setTitle(getString(R.string.from))
                // The row index maps straight into requestCodes, so R.array.import_options must
                // stay within five entries (indices 0–4, the archive range in onActivityResult).
                setItems(R.array.import_options) { _, which ->
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "application/zip"
                    // onActivityResult turns the code back into the row through indexOf. For
                    // example, the third row gives which = 2, which sends code 1234, and
                    // indexOf(1234) gives 2 for importArchiveAt.
                    startActivityForResult(intent, requestCodes[which])
                }
                // The positive button is used as Cancel here; it only closes the list.
                setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                show()
            }
        }
    }

    // Sets the checked state without triggering onCheckedChanged
    private fun restoreCheckbox(
        checkbox: AppCheckbox,
        checked: Boolean
    ) {
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = checked
        checkbox.setOnCheckedChangeListener(this)
    }

    /**
     * Checking the switch opens the lock chooser. Unchecking it first asks the user to prove the
     * current lock, and the method depends on the stored type: 0 is passcode, 1 is pattern, 2 is
     * password dialog, 3 is device authentication. Any other type, such as -1 for no lock, does
     * nothing here.
     */
    private fun handleLockToggle(isEnabled: Boolean) {
        if (isEnabled) {
            showLockTypeDialog()
        } else {
            when (mViewModel.getLockType()) {
                // isEnabled is always false in this branch, so the passcode screen receives ENABLE
                // = false. A successful result returns under requestCodes[5] and reopens the lock
                // chooser.
                0 -> handlePasscodeLockDisable(isEnabled)
                1 -> handlePatternLockDisable()
                2 -> handleAutoSyncLockDisable()
                // Both success and failure of the device check lead to the lock chooser.
                3 -> authenticatePhoneLock({ showLockTypeDialog() }, { showLockTypeDialog() })
            }
        }
    }

    /**
     * Refreshes the switches that depend on presenter-decided visibility or that can change while
     * another screen or dialog is open. It is called from onResume, from showRestoreDialog and
     * after the security-question dialogs.
     */
    private fun updateSwitchStates() {

        // The trial switch and its divider share one visibility value, and the checkbox is set
        // with its listener detached.
        val visibility = mViewModel.getTrialVisibility()
        findCachedView<AppCheckbox>(R.id.switchTrial).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchTrial).visibility = visibility
        findCachedView<AppView>(R.id.dividerTrial).visibility = visibility
        findCachedView<AppCheckbox>(R.id.switchTrial).isChecked = mViewModel.isTrialActive()
        findCachedView<AppCheckbox>(R.id.switchTrial).setOnCheckedChangeListener(this)

        // The security-question switch and its divider take their visibility from
        // getLocationVisibility.
        val locVis = mViewModel.getLocationVisibility()
        findCachedView<AppCheckbox>(R.id.switchSecurityQuestion).visibility = locVis
        findCachedView<AppView>(R.id.dividerSecurityQuestion).visibility = locVis
        restoreCheckbox(findCachedView(R.id.switchSecurityQuestion), mViewModel.hasSecurityQuestion())

        // secret holds the view id, not the view; each line below looks the view up again from the
        // cache.
        val secret = R.id.switchSecureContent
        findCachedView<AppCheckbox>(secret).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(secret).isChecked = mViewModel.isScreenSecurityEnabled()
        findCachedView<AppCheckbox>(secret).setOnCheckedChangeListener(this)

        // The show-titles switch and its divider are both driven by getFontSizeVisibility.
        findCachedView<AppCheckbox>(R.id.switchShowTitles).visibility = mViewModel.getFontSizeVisibility()
        findCachedView<AppView>(R.id.dividerShowTitles).visibility = mViewModel.getFontSizeVisibility()

        // The presenter decides this visibility from the application context; both the map switch
        // and its divider follow it.
        val sync = mViewModel.getVisibilityForPermission(applicationContext)
        findCachedView<AppView>(R.id.dividerReadViewMap).visibility = sync
        findCachedView<AppCheckbox>(R.id.switchReadViewMap).visibility = sync

        restoreCheckbox(findCachedView(R.id.switchReadViewMap), mViewModel.canReadViewMap())
        restoreCheckbox(findCachedView(R.id.switchReaderButtons), mViewModel.isRegistered())
        restoreCheckbox(findCachedView(R.id.switchDoubleTap), mViewModel.isDoubleTapToEdit())

        // Runs last, after all switches are set.
        showExtraSettingViews()
    }

    /**
     * Opens the passcode screen for a result under requestCodes[5]. The BACK_CLOSE extra is always
     * true.
     */
    private fun handlePasscodeLockDisable(enable: Boolean) {
        val i = Intent(this, PasscodeActivity::class.java).apply {
            putExtra("ENABLE", enable)
            putExtra("BACK_CLOSE", true)
        }
        startActivityForResult(i, requestCodes[5])
    }

    /**
     * Opens the pattern screen with no extras, for a result under requestCodes[6].
     */
    private fun handlePatternLockDisable() {
        val i = Intent(this, PatternActivity::class.java)
        startActivityForResult(i, requestCodes[6])
    }

    /**
     * The first callback reopens the lock chooser and then resyncs the switches. The second
     * callback only resyncs, so the lock switch returns to match the stored lock type.
     */
    private fun handleAutoSyncLockDisable() {
        VerifyPasswordDialog(
            this,
            getAppComponent(),
            { showLockTypeDialog(); showRestoreDialog() },
            { showRestoreDialog() }, null
        ).show()
    }

    /**
     * Saves the choice, applies it to this window immediately and sends a local broadcast so that
     * in-process receivers for ACTION_FULL_SCREEN_CHANGED can update their own windows.
     */
    private fun setFullScreen(isEnabled: Boolean) {
        mViewModel.setFullScreenEnabled(isEnabled)
        if (isEnabled) {
            // Passing the flag as both value and mask sets only the fullscreen bit and leaves
            // other window flags untouched.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_FULL_SCREEN_CHANGED"))
    }

    /**
     * Only recolors this window and broadcasts the change; the caller saves the setting first. The
     * bar uses the presenter's primary color when enabled and black when disabled.
     */
    private fun setNavigationColor(isEnabled: Boolean) {
        window?.navigationBarColor = if (isEnabled) mViewModel.getPrimaryColor() else Color.BLACK
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ACTION_NAVIGATION_COLOR_CHANGED"))
    }

    /**
     * The when subject compares buttonView by equality with each cached view in order, and the
     * first match runs. A view that matches no branch is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView) {
            findCachedView<AppCheckbox>(R.id.switchLoadingState) -> setLoadingState(isChecked)
            findCachedView<AppCheckbox>(R.id.switchNavigationColor) -> {
                mViewModel.setApplyThemeToNavigation(isChecked)
                setNavigationColor(isChecked)
            }
            findCachedView<AppCheckbox>(R.id.switchAppLock) -> handleLockToggle(isChecked)
            // The user cannot change the trial switch: any toggle is immediately reverted to
            // isTrialActive, without re-entering this method.
            findCachedView<AppCheckbox>(R.id.switchTrial) -> restoreCheckbox(findCachedView(R.id.switchTrial), mViewModel.isTrialActive())
            findCachedView<AppCheckbox>(R.id.switchSecurityQuestion) -> showSecurityQuestionDialog(isChecked)
            findCachedView<AppCheckbox>(R.id.switchSecureContent) -> confirmSecureContent(isChecked)
            findCachedView<AppCheckbox>(R.id.switchCompact) -> {
                mViewModel.setCompact(isChecked)
                // Turning compact off also disables switchAutoSync and unchecks it. Because its
                // listener is still attached, that change re-enters onCheckedChanged and saves
                // setSyncEnabled(false).
                findCachedView<AppCheckbox>(R.id.switchAutoSync).isEnabled = isChecked
                // When compact is turned on, auto sync keeps its current checked state, because
                // true && current equals current; it only becomes enabled again.
                findCachedView<AppCheckbox>(R.id.switchAutoSync).isChecked = isChecked && findCachedView<AppCheckbox>(R.id.switchAutoSync).isChecked
            }
            findCachedView<AppCheckbox>(R.id.switchAutoSync) -> if (isChecked && GoogleSignIn.getLastSignedInAccount(this) == null) {
                // Drive backups need a signed-in Google account (the backup screen signs in).
                restoreCheckbox(findCachedView(R.id.switchAutoSync), false)
                showMessage(getString(R.string.drive_sign_in_required))
            } else mViewModel.setSyncEnabled(isChecked)
            findCachedView<AppCheckbox>(R.id.switchFullScreen) -> setFullScreen(isChecked)
            findCachedView<AppCheckbox>(R.id.switchNavMenuLock) -> mViewModel.setNavSwipeDisabled(isChecked)
            findCachedView<AppCheckbox>(R.id.switchLocalBackup) -> {
                // On Android Q or later, enabling local backup first asks for a folder. The flag
                // and Uri are saved only in onSuccess, and onError puts the switch back to the
                // stored value. Below Q, or when disabling, the Uri is cleared and the flag is
                // saved at once.
                if (isChecked && isAndroidQOrLater) {
                    val onSuccess: (Uri) -> Unit = {
                        mViewModel.setBackupUri(it)
                        mViewModel.setBackupEnabled(isChecked)
                    }
                    val onError: () -> Unit = {
                        val checkbox = findCachedView<AppCheckbox>(R.id.switchLocalBackup)
                        restoreCheckbox(checkbox, mViewModel.isAutoBackupOn())
                    }
                    requestStorageScope(onSuccess, onError, true, getString(R.string.select_folder_for_backup))
                } else {
                    mViewModel.setBackupUri(null)
                    mViewModel.setBackupEnabled(isChecked)
                }
            }
            findCachedView<AppCheckbox>(R.id.switchShowTitles) -> {
                mViewModel.setTitleInMemory(isChecked)
                // The main screen's rows are drawn with or without titles: it starts again to redraw them.
                relaunchMainActivity()
            }
            findCachedView<AppCheckbox>(R.id.switchDebugMode) -> mViewModel.setDebugMode(isChecked)
            findCachedView<AppCheckbox>(R.id.switchWidget) -> mViewModel.setWidgetEnabled(isChecked)
            findCachedView<AppCheckbox>(R.id.switchOnboarding) -> mViewModel.setOnboardingDone(isChecked)
            findCachedView<AppCheckbox>(R.id.switchReadViewMap) -> {
                // The presenter receives a callback that resyncs the switch from canReadViewMap,
                // used to undo the toggle when the presenter does not apply it.
                mViewModel.showMapIfAllowed(isChecked, { restoreCheckbox(findCachedView(R.id.switchReadViewMap), mViewModel.canReadViewMap()) })
            }
            findCachedView<AppCheckbox>(R.id.switchPhotoMetadata) -> mViewModel.setApplyMetadataEnabled(isChecked)
            findCachedView<AppCheckbox>(R.id.switchImageCrop) -> mViewModel.setImageCenterCrop(isChecked)
            findCachedView<AppCheckbox>(R.id.switchFullScreenEditor) -> mViewModel.setEditorFullScreen(isChecked)
            findCachedView<AppCheckbox>(R.id.switchReaderButtons) -> mViewModel.setReaderMoreButtons(isChecked)
            findCachedView<AppCheckbox>(R.id.switchSearchHighlight) -> mViewModel.setHighlightSearch(isChecked)
            findCachedView<AppCheckbox>(R.id.switchDoubleTap) -> mViewModel.setDoubleTapToEdit(isChecked)
        }
    }

    /**
     * Enabling needs confirmation: Enable saves the setting, and Cancel unchecks the switch with
     * its listener detached so this method does not run again. Disabling saves at once.
     */
    private fun confirmSecureContent(isEnabled: Boolean) {
        if (isEnabled) {
            ThemedAlertBuilder(this).apply {
                setMessage(getString(R.string.msg_secure_content))
                setPositiveButton(R.string.enable) { dialog, _ ->
                    dialog.dismiss()
                    mViewModel.setScreenSecurityEnabled(isEnabled)
                }
                setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    findCachedView<AppCheckbox>(R.id.switchSecureContent).setOnCheckedChangeListener(null)
                    findCachedView<AppCheckbox>(R.id.switchSecureContent).isChecked = false
                    findCachedView<AppCheckbox>(R.id.switchSecureContent).setOnCheckedChangeListener(this@SettingsActivity)
                }
                // The dialog cannot be dismissed by back or an outside tap, so one of the two
                // buttons always decides the switch's final state.
                setCancelable(false)
                show()
            }
        } else {
            // The switch is already unchecked when this runs, and CompoundButton notifies
            // listeners only when the state actually changes, so this line does not re-enter
            // onCheckedChanged.
            findCachedView<AppCheckbox>(R.id.switchSecureContent).isChecked = isEnabled
            mViewModel.setScreenSecurityEnabled(isEnabled)
        }
    }

    /**
     * Only ever makes the extra-setting label and divider visible. For non-Latin languages they
     * keep whatever visibility they already have.
     */
    private fun showExtraSettingViews() {
        if (isLatinLanguage(this)) {
            findCachedView<DefaultColorTextView2>(R.id.tvExtraSetting).visibility = View.VISIBLE
            findCachedView<AppView>(R.id.dividerExtraSetting).visibility = View.VISIBLE
        }
    }

    /**
     * With toggle false, the saved state is applied as it is. With toggle true, it is flipped and
     * saved first. Example: saved false with toggle true gives isExpanded true, which is saved;
     * the sections show, the headers become non-clickable and the menu switches to the collapse
     * icon.
     */
    private fun toggleSectionsExpanded(toggle: Boolean) {
        var isExpanded = mViewModel.isSettingsExpanded()
        if (toggle) {
            isExpanded = !isExpanded
            mViewModel.setSettingsExpanded(isExpanded)
        }
        getSectionLayouts().forEach { it.setVisibleIf(isExpanded) }
        setSectionsClickable(isExpanded)
        invalidateOptionsMenu()
    }

    /**
     * A new array of the eleven section containers is built on each call, but every view comes
     * from the cache. setSectionsClickable relies on each container sitting inside a
     * LinearLayoutCompat whose first child is the section header.
     */
    private fun getSectionLayouts() = arrayOf<LinearLayoutCompat>(
        findCachedView(R.id.llTheme),
        findCachedView(R.id.llSecurity),
        findCachedView(R.id.llTextSize),
        findCachedView(R.id.llListStyle),
        findCachedView(R.id.llHomePage),
        findCachedView(R.id.llUserInterface),
        findCachedView(R.id.llWriting),
        findCachedView(R.id.llReading),
        findCachedView(R.id.llBackup),
        findCachedView(R.id.llImportExport),
        findCachedView(R.id.llOther)
    )

    private fun setSectionsClickable(isExpanded: Boolean) {
        getSectionLayouts().forEach {
            // The cast throws ClassCastException if a section's parent is not a
            // LinearLayoutCompat. In dark theme, that first child must also be an
            // AppCompatTextView.
            val textView = (it.parent as LinearLayoutCompat).getChildAt(0)
            // Headers are clickable only while the sections are collapsed.
            textView.isClickable = !isExpanded
            // In dark theme, headers are white while collapsed and clickable, and light gray while
            // expanded.
            if (this.isDarkTheme()) {
                (textView as AppCompatTextView).setTextColor(
                    if (!isExpanded) Color.WHITE else Color.LTGRAY
                )
            }
        }
    }

    /**
     * Row 0 is bold only; rows 1–3 are bold in a color that getThemeColor picks from whether the
     * lock feature is premium-enabled. R.array.lock_types must have at least four entries, or
     * indexing throws. The row index is passed to applyLockChoice, whose numbering matches the
     * lock types used in handleLockToggle.
     */
    private fun showLockTypeDialog() {
        val color = getThemeColor(mViewModel.hasPremiumFeature(SettingKey.LOCK))
        val lockTypes = resources.getStringArray(R.array.lock_types)
        val items = arrayOf(
            boldText(lockTypes[0]),
            coloredBoldText(lockTypes[1], color),
            coloredBoldText(lockTypes[2], color),
            coloredBoldText(lockTypes[3], color)
        )
        ThemedAlertBuilder(this).apply {
            setTitle(R.string.application_lock)
            setItems(items) { dialog, which ->
                this@SettingsActivity.applyLockChoice(which)
                dialog.dismiss()
            }
            // Cancel resyncs the switches, so a lock switch the user just checked goes back to the
            // stored lock type.
            setPositiveButton(R.string.cancel) { dialog, _ ->
                showRestoreDialog()
                dialog.dismiss()
            }
            // A lock type of -1 means no lock, the same test showRestoreDialog uses, so the
            // Disable button appears only when a lock is set.
            if (mViewModel.getLockType() != -1)
                setNegativeButton(R.string.disable_lock) { dialog, _ ->
                    mViewModel.disableLock()
                    dialog.dismiss()
                }
            show()
        }
    }

    /**
     * Row 0, the passcode, is always allowed. Rows above 0 need the premium lock feature; without
     * it, the switch is resynced and the premium dialog opens instead.
     */
    private fun applyLockChoice(choice: Int) {
        if (choice > 0 && !mViewModel.hasPremiumFeature(SettingKey.LOCK)) {
            showRestoreDialog()
            PremiumFeatureDialog(this, SettingKey.LOCK).show()
            return
        }

        when (choice) {
            // The pattern and passcode screens start without a result, so the switch is refreshed
            // by onResume when they close.
            1 -> Intent(this, PatternActivity::class.java).apply {
                putExtra("setup", true)
                startActivity(this)
            }
            0 -> Intent(this, PasscodeActivity::class.java).apply {
                putExtra("CHANGE_PASSCODE", true)
                putExtra("ENABLE", true)
                putExtra("BACK_CLOSE", true)
                startActivity(this)
            }
            // The password-setup dialog resyncs the switches through its callback.
            2 -> VerifyPasswordDialogSetup(this, getAppComponent()) { showRestoreDialog() }.show()
            // A successful device check sets the phone lock; a failed one resyncs the switch.
            3 -> authenticatePhoneLock(successCallback = { mViewModel.setLockType(3) }, failureCallback = { showRestoreDialog() })
            else -> {}
        }
    }

    /**
     * Answers the presenter by relaunching the main activity, as several other view callbacks
     * below also do.
     */
    override fun showExportDialog() {
        relaunchMainActivity()
    }

    override fun showBackupDialog() {
        relaunchMainActivity()
    }

    /**
     * Shows no dialog: it sets the lock switch from the stored lock type (-1 unchecks it, any
     * other type checks it) with the listener detached, then refreshes the other switches. It is
     * used to undo the switch after every cancelled or failed lock step.
     */
    override fun showRestoreDialog() {
        findCachedView<AppCheckbox>(R.id.switchAppLock).setOnCheckedChangeListener(null)
        findCachedView<AppCheckbox>(R.id.switchAppLock).isChecked = mViewModel.getLockType() != -1
        findCachedView<AppCheckbox>(R.id.switchAppLock).setOnCheckedChangeListener(this)
        updateSwitchStates()
    }

    /**
     * Opens BackupActivity.
     */
    override fun showReminderPicker() {
        startActivity(Intent(this, BackupActivity::class.java))
    }

    override fun showFontPicker() {
        startActivity(Intent(this, FontActivity::class.java))
    }

    override fun showThemePicker() {
        // Starts CleaningService.
        startService(Intent(this, CleaningService::class.java))
    }

    override fun showLanguagePicker() {
        relaunchMainActivity()
    }

    /**
     * The presenter gets this activity as its Context.
     */
    override fun getContext(): Context = this

    override fun showPrivacyPolicy() {
        relaunchMainActivity()
    }

    override fun showNotificationSettings() {
        relaunchMainActivity()
    }

    override fun showDataCleared() {
        relaunchMainActivity()
    }

    override fun showImportResult(message: String) {
        showToast(message)
    }

    override fun showExportResult() {
        relaunchMainActivity()
    }

    /**
     * Shows a toast only below Android O; on O and later this callback shows nothing.
     */
    override fun showProgress() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            showToast(getString(R.string.msg_shortcut_has_been_created))
        }
    }

    override fun showLoading() {
        relaunchMainActivity()
    }

    override fun hideLoading() {
        relaunchMainActivity()
    }

    override fun showSecurityPrompt() {
        relaunchMainActivity()
    }

    override fun restartApp() {
        relaunchMainActivity()
    }

    override fun closeScreen() {
        relaunchMainActivity()
    }

    /**
     * Any result other than RESULT_OK is dropped, so a cancelled passcode or pattern screen does
     * not reopen the lock chooser. Codes 0–4 import an archive, codes 5–6 reopen the lock chooser
     * and code 7 restores preferences from text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode != RESULT_OK -> return
            requestCode == requestCodes[0] || requestCode == requestCodes[1] ||
                requestCode == requestCodes[2] || requestCode == requestCodes[3] ||
                requestCode == requestCodes[4] -> {
                val uri = data.getUriFromIntent()
                if (uri == null) {
                    showToast(getString(R.string.action_not_supported))
                    return
                }
                val fileName = try {
                    // Takes the display name from the content resolver and falls back to the last
                    // segment of the Uri path. Any exception, including a null path reaching !!,
                    // gives null, which leads to the invalid-format toast.
                    uri.getDisplayName(contentResolver) ?: File(uri.path!!).name
                } catch (e: Exception) {
                    null
                }
                if (fileName == null) {
                    showToast(getString(R.string.invalid_file_format))
                    return
                }
                // The check ignores case, so a file named Notes.ZIP passes.
                if (!fileName.endsWith(".zip", true)) {
                    showMessageWithTitle(getString(R.string.info), "\n${getString(R.string.invalid_file_format)}")
                    return
                }
                val fileInputStream = contentResolver.openInputStream(uri)
                // File(fileName).name removes directory parts, so the copy always lands directly
                // in the zip directory; for example, a name of a/b.zip becomes b.zip.
                val zipFile = File("${getZipDir().absolutePath}/${File(fileName).name}")
                fileInputStream?.copyToFile(zipFile.path)
                // indexOf maps the request code back to the archive source position, from 0 to 4.
                mViewModel.importArchiveAt(zipFile.absolutePath, requestCodes.indexOf(requestCode))
            }
            requestCode == requestCodes[5] || requestCode == requestCodes[6] ->
                showLockTypeDialog()
            requestCode == requestCodes[7] -> {
                // A result without a data Uri is ignored.
                val uri = data?.data ?: return
                val inputStream = contentResolver.openInputStream(uri)
                // use closes the reader after reading. content is null if the stream could not be
                // opened, and restoreSettings receives it as it is.
                val content: String? = inputStream?.bufferedReader()?.use { it.readText() }
                (PreferenceRestorer.Companion).restoreSettings(
                    this,
                    content,
                    {
                        showToast(R.string.imported_successfully)
                        // After a successful restore, the main activity is relaunched so the
                        // restored preferences take effect.
                        relaunchMainActivity()
                    },
                    {
                        showToast(R.string.invalid_settings_file)
                    }
                )
            }
        }
    }

    /**
     * Checking the switch opens the set-question dialog, which refreshes the switches when done.
     * Unchecking offers two rows: row 1, in red, clears the question, and row 0 opens the set
     * dialog again. Cancel resyncs, which puts the switch back to checked while a question still
     * exists.
     */
    private fun showSecurityQuestionDialog(isChecked: Boolean) {
        if (isChecked) {
            SetSecurityQuestionDialog(this, getAppComponent()) { updateSwitchStates() }.show()
        } else {
            val questionOptions = resources.getStringArray(R.array.security_question_options)
            val options = arrayOf(
                boldText(questionOptions[0]),
                coloredBoldText(questionOptions[1], Color.RED)
            )
            ThemedAlertBuilder(this).apply {
                setTitle(R.string.security_question)
                setItems(options) { dialog, which ->
                    if (which == 1) {
                        mViewModel.clearSecurityQuestion()
                        updateSwitchStates()
                    } else {
                        showSecurityQuestionDialog(true)
                    }
                    dialog.dismiss()
                }
                setPositiveButton(R.string.cancel) { dialog, _ ->
                    showRestoreDialog()
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    /**
     * Maps view ids to views found by findCachedView. Entries are never removed here, so a view
     * stays cached for the life of the activity.
     */
    val viewCache2: MutableMap<Int, View> = LinkedHashMap()

    // Looks up a view by id and caches it for later lookups
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var view: View? = viewCache2[id]
        // A null lookup is not cached, so a missing id is searched for again on every call.
        // Because the cast is unchecked, a missing id or a wrong T fails only where the caller
        // uses the result.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache2[id] = view
            }
        }
        return view as T
    }

    /**
     * Runs each time the screen comes back, including from lock setup, backup and font screens, so
     * the switches reflect changes made there.
     */
    override fun onResume() {
        super.onResume()
        showRestoreDialog()
        // Only the language code is compared, so any English locale, such as en-GB, hides the
        // note.
        findCachedView<DefaultColorTextView2>(R.id.tvLanguageNote).setVisibility(if (Locale.getDefault().language == "en") View.GONE else View.VISIBLE)
        updateSwitchStates()
    }

    /**
     * The codes must stay distinct, because onActivityResult matches them and indexOf maps them
     * back to their positions.
     */
    companion object {
        // Indices 0-4: archive imports, 5-6: lock verification, 7: settings file import
        private val requestCodes = arrayOf(12, 123, 1234, 12345, 54321, 22, 33, 44)
    }
}
