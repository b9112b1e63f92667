/*
 * Backs the settings screen: switch getters and setters read and write single values on the
 * SettingsProvider from getDataManager, and row clicks open dialogs whose callbacks store the
 * choice and then call one SettingsView method. Dialogs, intents and shortcuts are all built on
 * the Context from getView, so those methods need a view attached. Rows offered only with a
 * premium feature check hasPremiumFeature first and show PremiumFeatureDialog instead when it
 * fails. importArchiveAt is the only asynchronous path: it reads and restores through an Rx
 * Observable kept in the shared composite disposable and reports one message to the view.
 */
package app.di.settings;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.model.memory.ListMetadataStatus;
import com.ixnetro.memorize.ui.edit.EditActivity;
import com.ixnetro.memorize.views.widgets.AddAllWidgetProvider;
import com.ixnetro.memorize.views.widgets.AddCameraWidgetProvider;
import com.ixnetro.memorize.views.widgets.AddNewWidgetProvider;
import com.ixnetro.memorize.views.widgets.AddPhotoWidgetProvider;
import com.ixnetro.memorize.views.widgets.AddVoiceNoteWidgetProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.dialog.ThemedAlertBuilder;
import app.dialog.HomeStyleDialog;
import app.export.ColorPickerDialog;
import app.export.ZipExporter;
import app.export.PremiumFeatureDialog;
import app.export.SettingKey;
import app.export.SettingsExportDialog;
import app.rx.SchedulerProvider;
import app.theme.settings.ThemeScheduleDialog;
import fontpicker.FontDialog;
import fontpicker.TextSizeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import syrano.TabsOrderDialog;
import ui.swipe.SwipeAnimationDialog;

/**
 * The settings screen's view model: each switch reads and saves one setting, and each row of the
 * screen opens its dialog or screen. Changes that need a fresh start of the screens end in one of
 * the SettingsView calls that start the main screen again (restartApp and the others whose body
 * does the same), each dialog's own.
 */
public final class SettingsPresenter extends BaseViewModel<SettingsView> {

    /**
     * Both arguments go to BaseViewModel, which getDataManager and getCompositeDisposable read
     * from later.
     */
    public SettingsPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    public final SettingsView getView() {
        return getPayload();
    }

    public final SettingsProvider getSettingsRepository() {
        return getDataManager();
    }

    /**
     * Every dialog and intent here is built on the view's Context, so these calls need a view
     * attached.
     */
    private Context context() {
        return getView().getContext();
    }

    /**
     * Maps a condition to VISIBLE or GONE, never INVISIBLE, so a hidden row takes no space in the
     * layout.
     */
    private static int visibleIf(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public final int getHiddenVisibility() {
        return visibleIf(isDebugMode());
    }

    public final int getTrialVisibility() {
        return visibleIf(isTrialActive());
    }

    /**
     * The security question only unlocks an app lock, so it is offered while a lock is set.
     */
    public final int getLocationVisibility() {
        // disableLock stores -1, so -1 means no lock; any other type shows the row.
        return visibleIf(getLockType() != -1);
    }

    public final int getFontSizeVisibility() {
        return View.VISIBLE;
    }

    /**
     * The reader's map shows where a memory was written, which needs the location permission.
     */
    public final int getVisibilityForPermission(Context context) {
        // Checked on each call instead of cached, so a permission granted later changes the result
        // the next time it is read.
        return visibleIf(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public final int getLockType() {
        return getDataManager().getLockType();
    }

    public final void setLockType(int lockType) {
        // Saving comes first; every lock change, including disableLock, then ends in the view's
        // showRestoreDialog.
        getDataManager().setLockType(lockType);
        getView().showRestoreDialog();
    }

    public final void disableLock() {
        setLockType(-1);
    }

    public final boolean isSettingsExpanded() {
        return getDataManager().isSettingsExpanded();
    }

    public final void setSettingsExpanded(boolean expanded) {
        getDataManager().setSettingsExpanded(expanded);
    }

    public final boolean isApplyThemeToNavigation() {
        return getDataManager().isApplyThemeToNavigation();
    }

    public final void setApplyThemeToNavigation(boolean enabled) {
        getDataManager().setApplyThemeToNavigation(enabled);
    }

    public final boolean isFullScreenEnabled() {
        return getDataManager().isFullScreenEnabled();
    }

    public final void setFullScreenEnabled(boolean enabled) {
        getDataManager().setFullScreenEnabled(enabled);
    }

    public final boolean isScreenSecurityEnabled() {
        return getDataManager().isScreenSecurityEnabled();
    }

    /**
     * Every screen hides its content from screenshots as it is created, so they start again.
     */
    public final void setScreenSecurityEnabled(boolean enabled) {
        getDataManager().setScreenSecurityEnabled(enabled);
        getView().showSecurityPrompt();
    }

    public final boolean hasSecurityQuestion() {
        // Only the question is tested; an answer stored without a question still counts as no
        // security question.
        return getDataManager().getSecurityQuestion() != null;
    }

    public final void clearSecurityQuestion() {
        // Question and answer are cleared together so no stored answer outlives its question.
        getDataManager().setSecurityQuestion(null);
        getDataManager().setSecurityAnswer(null);
    }

    public final void setBackupUri(Uri uri) {
        getDataManager().setBackupUri(uri);
    }

    public final void setBackupEnabled(boolean enabled) {
        getDataManager().setBackupEnabled(enabled);
    }

    public final void setCompact(boolean enabled) {
        getDataManager().setCompact(enabled);
    }

    public final void setSyncEnabled(boolean enabled) {
        getDataManager().setSyncEnabled(enabled);
    }

    public final void setDebugMode(boolean enabled) {
        getDataManager().setDebugMode(enabled);
    }

    public final void setWidgetEnabled(boolean enabled) {
        getDataManager().setWidgetEnabled(enabled);
    }

    public final void setOnboardingDone(boolean done) {
        getDataManager().setOnboardingDone(done);
    }

    public final boolean isTitleInMemory() {
        return getDataManager().isTitleInMemory();
    }

    public final void setTitleInMemory(boolean enabled) {
        getDataManager().setTitleInMemory(enabled);
    }

    public final void setReaderMoreButtons(boolean enabled) {
        getDataManager().setReaderMoreButtons(enabled);
    }

    public final boolean isDoubleTapToEdit() {
        return getDataManager().isDoubleTapToEdit();
    }

    public final void setDoubleTapToEdit(boolean enabled) {
        getDataManager().setDoubleTapToEdit(enabled);
    }

    public final boolean isApplyMetadataEnabled() {
        return getDataManager().isApplyMetadataEnabled();
    }

    public final void setApplyMetadataEnabled(boolean enabled) {
        getDataManager().setApplyMetadataEnabled(enabled);
    }

    public final boolean isImageCenterCrop() {
        return getDataManager().isImageCenterCrop();
    }

    public final void setImageCenterCrop(boolean enabled) {
        getDataManager().setImageCenterCrop(enabled);
    }

    public final boolean isNavSwipeDisabled() {
        return getDataManager().isNavSwipeDisabled();
    }

    public final void setNavSwipeDisabled(boolean disabled) {
        getDataManager().setNavSwipeDisabled(disabled);
    }

    public final boolean isEditorFullScreen() {
        return getDataManager().isEditorFullScreen();
    }

    public final void setEditorFullScreen(boolean enabled) {
        getDataManager().setEditorFullScreen(enabled);
    }

    public final boolean isHighlightSearch() {
        return getDataManager().isHighlightSearch();
    }

    public final void setHighlightSearch(boolean enabled) {
        getDataManager().setHighlightSearch(enabled);
    }

    /**
     * The reader's map is a premium feature: without it the switch is put back and the offer
     * shown.
     */
    public final void showMapIfAllowed(boolean enabled, Function0<Unit> onRefused) {
        // On refusal nothing is stored, and onRefused runs before the offer opens so the caller
        // can reset its switch first.
        if (hasPremiumFeature(SettingKey.READ_VIEW_MAP)) {
            getDataManager().setViewMapEnabled(enabled);
        } else {
            onRefused.invoke();
            new PremiumFeatureDialog(context(), SettingKey.READ_VIEW_MAP).show();
        }
    }

    /**
     * Redraws every home-screen widget, whose icons carry the theme colour.
     */
    public final void createShortcutWidgets() {
        // Each provider class is queried on its own because getAppWidgetIds returns only widgets
        // of the one component named; a provider with no placed widgets returns an empty array and
        // its loop does nothing.
        Context context = context();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, AddNewWidgetProvider.class)))
            AddNewWidgetProvider.Companion.updateWidget(context, manager, id);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, AddPhotoWidgetProvider.class)))
            AddPhotoWidgetProvider.Companion.updateWidget(context, manager, id);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, AddCameraWidgetProvider.class)))
            AddCameraWidgetProvider.Companion.updateWidget(context, manager, id);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, AddVoiceNoteWidgetProvider.class)))
            AddVoiceNoteWidgetProvider.Companion.updateWidget(context, manager, id);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, AddAllWidgetProvider.class)))
            AddAllWidgetProvider.Companion.updateWidget(context, manager, id);
    }

    /**
     * A section header shows or hides the rows below it.
     */
    public final void onLinkedViewClick(View header) {
        // The header's parent must hold the rows as its child at index 1; each click flips that
        // child between VISIBLE and GONE.
        View section = ((ViewGroup) header.getParent()).getChildAt(1);
        section.setVisibility(section.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public final void onThemeColorClick(View view) {
        // The current primary colour is both the dialog's starting choice and, with this
        // presenter, the state given to the OptionChangeListener that the dialog calls back.
        int color = getPrimaryColor();
        new ColorPickerDialog(context(), context().getString(R.string.color), color,
                context().getResources().getIntArray(R.array.theme_colors), true, new OptionChangeListener(color, this)).show();
    }

    public final void openFontDialog() {
        new FontDialog(context(), getDataManager()) {
            @Override
            public void onFontsSaved() {
                getView().showLanguagePicker();
            }
        }.show();
    }

    public final void onFontSizeClick(View view) {
        new TextSizeDialog(context(), getDataManager()) {
            @Override
            public void onSettingsChanged() {
                getView().restartApp();
            }
        }.show();
    }

    /**
     * The custom fonts, and their sizes, are managed on the fonts screen.
     */
    public final void onEditorFontSizeClick(View view) {
        getView().showFontPicker();
    }

    public final void onResetSettingsClick(View view) {
        new ThemedAlertBuilder(context())
                .setMessage(R.string.reset_font_settings)
                .setPositiveButton(R.string.reset, (dialog, which) -> {
                    // Reset clears name and path for both the reader and the editor font, four
                    // values set to null, then calls showDataCleared; cancel changes nothing.
                    getDataManager().setReaderFontName(null);
                    getDataManager().setReaderFontPath(null);
                    getDataManager().setEditorFontName(null);
                    getDataManager().setEditorFontPath(null);
                    getView().showDataCleared();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public final void onListStyleClick(View view) {
        new HomeStyleDialog(context(), getDataManager()) {
            @Override
            public void onSettingsSaved() {
                getView().showLoading();
            }
        }.show();
    }

    public final void onTabOrderClick(View view) {
        // The dialog starts from the stored order; only its callback saves a new order, and it
        // then calls the view's closeScreen.
        new TabsOrderDialog(context(), getDataManager().getTabsOrder(), order -> {
            getDataManager().setTabsOrder(order);
            getView().closeScreen();
        }).show();
    }

    /**
     * Hiding tabs is a premium feature; the list names the tabs that stay shown.
     */
    public final void onTabsClick(View view) {
        if (!hasPremiumFeature(SettingKey.ENABLE_TABS)) {
            new PremiumFeatureDialog(context(), SettingKey.ENABLE_TABS).show();
            return;
        }
        String[] tabs = context().getResources().getStringArray(R.array.home_tabs);
        // Visibility is keyed by each tab's display string from home_tabs. Example: with tabs A,
        // B, C and only B stored as hidden, the boxes start checked, unchecked, checked.
        Set<String> hidden = new HashSet<>(getDataManager().getHiddenTabs());
        boolean[] shown = new boolean[tabs.length];
        for (int i = 0; i < tabs.length; i++) shown[i] = !hidden.contains(tabs[i]);
        new ThemedAlertBuilder(context())
                .setMultiChoiceItems(tabs, shown, (dialog, which, checked) -> shown[which] = checked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The hidden set is rebuilt from the boxes only on OK, so unchecking a tab
                    // hides it and rechecking shows it; cancel keeps the stored set because shown
                    // is local to this call.
                    Set<String> newHidden = new HashSet<>();
                    for (int i = 0; i < tabs.length; i++) if (!shown[i]) newHidden.add(tabs[i]);
                    getDataManager().setHiddenTabs(newHidden);
                    getView().hideLoading();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public final void onLaunchPageClick(View view) {
        if (!hasPremiumFeature(SettingKey.LAUNCHER_PAGE)) {
            new PremiumFeatureDialog(context(), SettingKey.LAUNCHER_PAGE).show();
            return;
        }
        new ThemedAlertBuilder(context())
                .setTitle(R.string.launching_page)
                .setSingleChoiceItems(R.array.home_tabs, getDataManager().getDefaultTabPosition(), (dialog, which) -> {
                    getDataManager().setDefaultTabPosition(which);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The list's date headers show the date alone (0) or the date and time (1).
     */
    public final void onListDateTypeClick(View view) {
        // The stored format is used directly as the checked index, so the order of this array
        // fixes the saved values; a pick stores its index, closes the dialog and calls
        // showExportResult.
        String[] types = {context().getString(R.string.date), context().getString(R.string.date_time)};
        new ThemedAlertBuilder(context())
                .setSingleChoiceItems(types, getDataManager().getDateFormat(), (dialog, which) -> {
                    getDataManager().setDateFormat(which);
                    dialog.dismiss();
                    getView().showExportResult();
                })
                .show();
    }

    /**
     * Temperatures show in Celsius ("C") or Fahrenheit ("F").
     */
    public final void onTempUnitClick(View view) {
        // units and the shown labels share index order, so picking the second row stores "F". A
        // stored value not in the list, null included, gives indexOf -1, which leaves no row
        // checked.
        String[] units = {"C", "F"};
        new ThemedAlertBuilder(context())
                .setSingleChoiceItems(new String[]{"°C", "°F"}, Arrays.asList(units).indexOf(getDataManager().getTempUnits()), (dialog, which) -> {
                    getDataManager().setTempUnits(units[which]);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Photo and voice note files that no memory holds any more are deleted (and a due Drive
     * backup started) before the backup screen opens, so a backup carries none of them.
     */
    public final void onBackupClick(View view) {
        // Calls the view's showThemePicker and then showReminderPicker, in that order.
        getView().showThemePicker();
        getView().showReminderPicker();
    }

    /**
     * The Theme section's dark theme row: dark or light, dark on a schedule, and dark with or
     * without the theme colour. A change the screens show starts them again.
     */
    public final void onThemeModeClick() {
        // The callback is a Kotlin function type, so it must return Unit.INSTANCE; whenever the
        // dialog invokes it, the view's showBackupDialog runs.
        new ThemeScheduleDialog(context(), getDataManager(), () -> {
            getView().showBackupDialog();
            return Unit.INSTANCE;
        }).show();
    }

    /**
     * The animation the reader plays when swiping from one memory to the next.
     */
    public final void onSwipeAnimationClick() {
        new SwipeAnimationDialog(context(), getDataManager()).show();
    }

    public final void onImportClick(View view) {
        getView().onImportClicked(view);
    }

    public final void onExportClick(View view) {
        // The settings export row (tvExportSettings) gets its own confirmation; any other view
        // goes to the zip export options with an empty list.
        if (view.getId() == R.id.tvExportSettings) {
            SettingsExportDialog.companion.showExportConfirmation(context());
            return;
        }
        ZipExporter.Companion.showExportOptions(context(), true, new ArrayList<>(), null);
    }

    /**
     * Pins a home-screen shortcut that opens the editor on a new memory (edit_type 5).
     */
    public final void onShortcutClick(View view) {
        Context context = context();
        Intent intent = new Intent(context, EditActivity.class).setAction(Intent.ACTION_VIEW).putExtra("edit_type", 5);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "add_memory")
                .setShortLabel(context.getString(R.string.add_memory))
                .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
                .setIntent(intent)
                .build();
        // requestPinShortcut returns false when the launcher cannot pin shortcuts, and only an
        // accepted request calls showProgress.
        if (ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)) getView().showProgress();
    }

    public final void onRateAppClick(View view) {
        // The market: URI names this package's store listing; openLink starts it only when some
        // app handles it, so a device with no store app does nothing.
        openLink(Uri.parse("market://details?id=" + context().getPackageName()));
    }

    public final void onShareAppClick(View view) {
        // The link is built from the package name and sent as plain text through the system
        // chooser, so the user picks the app.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context().getPackageName());
        context().startActivity(Intent.createChooser(intent, context().getString(R.string.share)));
    }

    public final void onSendFeedbackClick(View view) {
        // Feedback, support and help rows all end in the same mail intent.
        openFeedbackDialog();
    }

    public final void onSupportClick(View view) {
        openFeedbackDialog();
    }

    /**
     * Opens the user's mail app with a message about this app and version.
     */
    public final void openFeedbackDialog() {
        // A bare mailto: URI leaves the recipient empty; the subject joins the app name and
        // getVersionText with one space. The intent starts only if a mail app resolves it, so
        // without one the click does nothing.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, context().getString(R.string.app_name) + " " + getVersionText(context()));
        if (intent.resolveActivity(context().getPackageManager()) != null) context().startActivity(intent);
    }

    public final void onAboutClick(View view) {
        // The same dialog serves the license row, since onOpenLicenseClick calls this method.
        new ThemedAlertBuilder(context())
                .setTitle(R.string.app_name)
                .setMessage(getVersionText(context()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Picks the details each memory row of the list shows; a premium feature.
     */
    public final void onMetadataClick(View view) {
        if (!hasPremiumFeature(SettingKey.LIST_METADATA)) {
            new PremiumFeatureDialog(context(), SettingKey.LIST_METADATA).show();
            return;
        }
        // A missing stored status falls back to a default-constructed ListMetadataStatus, so the
        // dialog always has values to show.
        ListMetadataStatus status = getDataManager().getListMetadataStatus();
        if (status == null) status = new ListMetadataStatus();
        // labels, shown and the status saved on OK must keep one order, read by position: index 2
        // is the mood box and index 10 the photo box. Adding a detail means changing all three
        // together.
        int[] labels = {R.string.category_color, R.string.category, R.string.moods, R.string.location, R.string.weather,
                R.string.tags, R.string.audio, R.string.date, R.string.time, R.string.month, R.string.photo};
        String[] items = new String[labels.length];
        for (int i = 0; i < labels.length; i++) items[i] = context().getString(labels[i]);
        boolean[] shown = {status.getCategoryColor(), status.getCategory(), status.getMood(), status.getLocation(), status.getWeather(),
                status.getTags(), status.getAudio(), status.getDate(), status.getTime(), status.getMonth(), status.getPhoto()};
        new ThemedAlertBuilder(context())
                .setTitle(R.string.list_metadata)
                .setMultiChoiceItems(items, shown, (dialog, which, checked) -> shown[which] = checked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Only OK saves; toggles made before cancel are lost because shown is local to
                    // this call.
                    getDataManager().setListMetadataStatus(new ListMetadataStatus(shown[0], shown[1], shown[2], shown[3], shown[4],
                            shown[5], shown[6], shown[7], shown[8], shown[9], shown[10]));
                    getView().showNotificationSettings();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public final void onPrivacyPolicyClick(View view) {
        getView().showPrivacyPolicy();
    }

    public final void onHelpClick(View view) {
        openFeedbackDialog();
    }

    public final void onOpenLicenseClick(View view) {
        onAboutClick(view);
    }

    /**
     * Forgets the Google account that Drive backups use.
     */
    public final void onLogoutClick() {
        setEmail(null);
        setUserName(null);
        // The account's email and name are cleared and sync is turned off together, then the
        // view's showRestoreDialog runs.
        getDataManager().setSyncEnabled(false);
        getView().showRestoreDialog();
    }

    /**
     * Imports the memories of the archive the user picked, read as the kind its import option
     * names (MemoryImporter) and written through the data manager as a Drive restore writes them
     * (MemoryRestorer); a file of another kind is reported as an invalid file format.
     */
    public final void importArchiveAt(String path, int index) {
        Context context = context();
        // fromCallable defers reading the archive until subscription, and applySchedulers sets the
        // threads it runs and reports on; the disposable sits in the shared composite, so clearing
        // that composite cancels it.
        getCompositeDisposable().add(app.ext.CommonExtensionsKt.applySchedulers(io.reactivex.Observable.fromCallable(() -> {
            java.util.List<com.ixnetro.memorize.data.model.migration.SyncMemory> memories = com.ixnetro.memorize.data.model.migration.MemoryImporter
                    .readArchive(new java.io.File(path), index, app.util.AppFiles.helper.unzipDir(context));
            // A null list means the file could not be read as the chosen kind; the callable then
            // returns the invalid-format message without restoring, and the view shows it through
            // the same showImportResult as a success.
            if (memories == null) return context.getString(R.string.invalid_file_format);
            new app.backup.restore.MemoryRestorer(getDataManager(), getCompositeDisposable()).restore(memories);
            return context.getString(R.string.imported_successfully);
        })).subscribe(message -> getView().showImportResult(message),
                error -> getView().showImportResult(context.getString(R.string.restore_failed))));
    }

    private void openLink(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity guards startActivity, which throws ActivityNotFoundException when no app
        // handles the URI.
        if (intent.resolveActivity(context().getPackageManager()) != null) context().startActivity(intent);
    }
}
