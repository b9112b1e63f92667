/*
 * Binds a backup settings screen to a DriveRestorePresenter. The constructor finds thirteen views
 * through mapBindings, hands most of them to SettingsBinding, and creates four ClickHandler
 * listeners; each listener's numeric id selects a case in onClick. All state lives in dirtyFlags:
 * bit 0x1 marks a new presenter and bit 0x2 marks a full invalidation, and executeBindings reads
 * and clears it under the object lock. Only the full-invalidation bit applies pressed backgrounds
 * and attaches listeners. Each click reads the current presenter when it fires, so a presenter set
 * after the first pass is still the one called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.backup.restore.DriveRestorePresenter;
import app.callback.ClickHandler;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;

public class BackupBinding extends SettingsBinding implements ClickHandler.ClickCallback {

    /**
     * No other layouts are included, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // View Listeners
    private final android.view.View.OnClickListener clickListener1;
    /**
     * Each listener wraps this binding with a source id: clickListener1 carries 3, clickListener2
     * carries 1, clickListener3 carries 2 and clickListener4 carries 4, matching the cases in
     * onClick.
     */
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener4;
    private static final SparseIntArray viewIds;

    static {
        // Maps resource ids of untagged views to their slot in the bindings array (slots 9 to 12).
        // Slots 0 to 8 come from layout tags, so the array needs 13 entries.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llBackupOptions, 9);
        viewIds.put(R.id.textBackupAccount, 10);
        viewIds.put(R.id.progressBackup, 11);
        viewIds.put(R.id.adView, 12);
    }

    /**
     * The view in slot 5 is held only by this class and gets a pressed background on the full
     * pass.
     */
    private final DefaultColorTextView2 backupTitle;
    /**
     * Starts at -1, but invalidateAll in the constructor replaces it with 2 before any binding
     * runs.
     */
    private long dirtyFlags = -1L;

    public BackupBinding(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots, indices 0 to 12, each cast to its view type in the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, viewIds));
    }

    private BackupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AdView) bindings[12]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (AppProgressBar) bindings[11]
                , (AppCheckbox) bindings[1]
                , (DefaultColorTextView1) bindings[10]
                , (DefaultColorTextView2) bindings[2]
                , (DefaultColorTextView1) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (DefaultColorTextView1) bindings[6]
                , (DefaultColorTextView2) bindings[7]
        );
        // Clearing these tags removes the markers mapBindings used to locate the tagged views.
        this.llSettingsTop.setTag(null);
        this.llSettingsMiddle.setTag(null);
        this.backupTitle = (DefaultColorTextView2) bindings[5];
        this.backupTitle.setTag(null);
        this.checkboxSettings.setTag(null);
        this.tvSettingTwo.setTag(null);
        this.tvSettingThree.setTag(null);
        this.tvSettingFour.setTag(null);
        this.tvSettingFive.setTag(null);
        this.tvSettingSix.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from it.
        setRootTag(view);
        clickListener1 = new ClickHandler(this, 3);
        clickListener2 = new ClickHandler(this, 1);
        clickListener3 = new ClickHandler(this, 2);
        clickListener4 = new ClickHandler(this, 4);
        // Schedules the first full pass, which sets the backgrounds and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the presenter; any other id returns false so the caller knows it was
        // not applied.
        if (4 == variableId) {
            setPresenter((DriveRestorePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(DriveRestorePresenter Presenter) {
        this.viewModel = Presenter;
        synchronized (this) {
            // Sets bit 0x1 only. executeBindings acts on bit 0x2, so a presenter change reattaches
            // nothing; clicks simply read the new viewModel.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending presenter bit is dropped; the full pass covers
            // everything this binding applies.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether presenter or invalidation, means a pass is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to ClickHandler in the constructor. For example, tapping
        // tvSettingTwo goes through clickListener2 with id 1, which opens storage settings. With a
        // null presenter, every case does nothing.
        switch (sourceId) {
            case 3: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                DriveRestorePresenter ViewModel = viewModel;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.openRestoreScreen();
                }
                break;
            }
            case 1: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                DriveRestorePresenter ViewModel = viewModel;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.openStorageSettings();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                DriveRestorePresenter ViewModel = viewModel;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onEmptyAction();
                }
                break;
            }
            case 4: {
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                DriveRestorePresenter ViewModel = viewModel;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.closeScreen();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a flag raised during the pass is kept for
        // the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only after invalidateAll. Each view gets its own getPressedDrawable call built from
        // the root's context.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapter.setBackground(this.llSettingsMiddle, AppUiHelper.getPressedDrawable(getRoot().getContext()));
            // clickListener1 has id 3, so tapping this row calls openRestoreScreen.
            this.llSettingsMiddle.setOnClickListener(clickListener1);
            ViewBindingAdapter.setBackground(this.backupTitle, AppUiHelper.getPressedDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxSettings, AppUiHelper.getPressedDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.tvSettingTwo, AppUiHelper.getPressedDrawable(getRoot().getContext()));
            // clickListener2 has id 1 and calls openStorageSettings.
            this.tvSettingTwo.setOnClickListener(clickListener2);
            ViewBindingAdapter.setBackground(this.tvSettingThree, AppUiHelper.getPressedDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.tvSettingFour, AppUiHelper.getPressedDrawable(getRoot().getContext()));
            // clickListener3 has id 2 and calls onEmptyAction.
            this.tvSettingFour.setOnClickListener(clickListener3);
            ViewBindingAdapter.setBackground(this.tvSettingFive, AppUiHelper.getPressedDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.tvSettingSix, AppUiHelper.getPressedDrawable(getRoot().getContext()));
            // clickListener4 has id 4 and calls closeScreen.
            this.tvSettingSix.setOnClickListener(clickListener4);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
