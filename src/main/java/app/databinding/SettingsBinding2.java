/*
 * Binds a settings screen layout to a SettingsPresenter. The constructor collects 59 slots from
 * mapBindings and passes fifty views to the FilterOptionsBinding parent. It keeps the root, seven
 * gray text views and an included sub-binding itself, and builds 22 click listeners numbered 1 to
 * 22. A new presenter sets dirty bit 1, and executeBindings then forwards it to the included
 * binding. A full rebind, bit 2, also applies pressed-state backgrounds and attaches the
 * listeners. Each click returns to onClick with its listener number, which picks the presenter
 * method, and the included binding is invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.callback.ClickHandler;
import app.di.settings.SettingsPresenter;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.ixnetro.memorize.views.theme.ThemeGrayTextView;
import com.ixnetro.memorize.views.theme.ThemeScrollView;

public class SettingsBinding2 extends FilterOptionsBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id take slots 45 to 58, after the tagged views and the include slot.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor. The number in each name is the number given to its
     * ClickHandler, and onClick switches on it.
     */
    private final OnClickListener mClickCallback9;
    private final OnClickListener mClickCallback17;
    private final OnClickListener mClickCallback5;
    private final OnClickListener mClickCallback12;
    private final OnClickListener mClickCallback20;
    private final OnClickListener mClickCallback6;
    private final OnClickListener mClickCallback18;
    private final OnClickListener mClickCallback13;
    private final OnClickListener mClickCallback1;
    private final OnClickListener mClickCallback21;
    private final OnClickListener mClickCallback19;
    private final OnClickListener mClickCallback7;
    private final OnClickListener mClickCallback15;
    private final OnClickListener mClickCallback2;
    private final OnClickListener mClickCallback14;
    private final OnClickListener mClickCallback22;
    private final OnClickListener mClickCallback10;
    private final OnClickListener mClickCallback8;
    private final OnClickListener mClickCallback4;
    private final OnClickListener mClickCallback16;
    private final OnClickListener mClickCallback3;
    private final OnClickListener mClickCallback11;
    /**
     * Starts with every bit set. The constructor's invalidateAll assigns 2 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ThemeScrollView mScrollView;
    @Nullable
    private final FilterOptionsBinding2 mSettingsUserInterface;
    @NonNull
    private final ThemeGrayTextView mGrayTextView1;
    @NonNull
    private final ThemeGrayTextView mGrayTextView2;
    @NonNull
    private final ThemeGrayTextView mGrayTextView3;
    @NonNull
    private final ThemeGrayTextView mGrayTextView4;
    @NonNull
    private final ThemeGrayTextView mGrayTextView5;
    @NonNull
    private final ThemeGrayTextView mGrayTextView6;
    @NonNull
    private final ThemeGrayTextView mGrayTextView7;

    static {
        // Size 59 matches the slot count given to mapBindings. Slot 0 is the root, 1 to 43 are
        // found by binding tags, 44 is the include, and 45 to 58 come from the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        // The included layout sits inside the view at slot 1, and its binding is placed at slot
        // 44.
        sIncludes.setIncludes(1, new String[]{"layout_settings_user_interface"}, new int[]{44}, new int[]{R.layout.layout_settings_user_interface});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTheme, 45);
        sViewsWithIds.put(R.id.viewDividerPrimaryColor, 46);
        sViewsWithIds.put(R.id.llSecurity, 47);
        sViewsWithIds.put(R.id.viewDividerFingerprint, 48);
        sViewsWithIds.put(R.id.viewDividerSecurityQuestion, 49);
        sViewsWithIds.put(R.id.llWriting, 50);
        sViewsWithIds.put(R.id.llReading, 51);
        sViewsWithIds.put(R.id.viewDividerReadViewMap, 52);
        sViewsWithIds.put(R.id.llBackup, 53);
        sViewsWithIds.put(R.id.viewDividerAutomaticDriveBackup, 54);
        sViewsWithIds.put(R.id.llImportExport, 55);
        sViewsWithIds.put(R.id.llOther, 56);
        sViewsWithIds.put(R.id.viewDividerShortcut, 57);
        sViewsWithIds.put(R.id.textVersionName, 58);
    }

    public SettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 59 slots using the include description and the id map built in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private SettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The parent gets the slot 1 container that hosts the include, seven section containers
        // found by id, 19 checkboxes, 17 text views and 6 dividers, in the order its constructor
        // declares. A wrong index or cast fails with ClassCastException during construction.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (LinearLayoutCompat) bindings[53]
                , (LinearLayoutCompat) bindings[55]
                , (LinearLayoutCompat) bindings[56]
                , (LinearLayoutCompat) bindings[51]
                , (LinearLayoutCompat) bindings[47]
                , (LinearLayoutCompat) bindings[45]
                , (LinearLayoutCompat) bindings[50]
                , (AppCheckbox) bindings[16]
                , (AppCheckbox) bindings[17]
                , (AppCheckbox) bindings[36]
                , (AppCheckbox) bindings[3]
                , (AppCheckbox) bindings[18]
                , (AppCheckbox) bindings[29]
                , (AppCheckbox) bindings[10]
                , (AppCheckbox) bindings[13]
                , (AppCheckbox) bindings[22]
                , (AppCheckbox) bindings[28]
                , (AppCheckbox) bindings[6]
                , (AppCheckbox) bindings[9]
                , (AppCheckbox) bindings[14]
                , (AppCheckbox) bindings[23]
                , (AppCheckbox) bindings[25]
                , (AppCheckbox) bindings[24]
                , (AppCheckbox) bindings[8]
                , (AppCheckbox) bindings[11]
                , (AppCheckbox) bindings[15]
                , (DefaultColorTextView2) bindings[37]
                , (DefaultColorTextView2) bindings[43]
                , (DefaultColorTextView2) bindings[42]
                , (DefaultColorTextView2) bindings[5]
                , (DefaultColorTextView2) bindings[40]
                , (DefaultColorTextView2) bindings[38]
                , (DefaultColorTextView2) bindings[41]
                , (DefaultColorTextView2) bindings[27]
                , (DefaultColorTextView2) bindings[39]
                , (DefaultColorTextView2) bindings[21]
                , (ThemeColorTextView) bindings[58]
                , (DefaultColorTextView2) bindings[20]
                , (DefaultColorTextView2) bindings[32]
                , (DefaultColorTextView2) bindings[34]
                , (DefaultColorTextView2) bindings[31]
                , (DefaultColorTextView2) bindings[33]
                , (DefaultColorTextView2) bindings[4]
                , (AppView) bindings[54]
                , (AppView) bindings[48]
                , (AppView) bindings[46]
                , (AppView) bindings[52]
                , (AppView) bindings[49]
                , (AppView) bindings[57]
        );
        // These views were found by binding tags, and clearing the tags leaves them free once the
        // bindings array exists.
        this.layoutCategory.setTag(null);
        this.mScrollView = (ThemeScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mSettingsUserInterface = (FilterOptionsBinding2) bindings[44];
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.mSettingsUserInterface);
        this.mGrayTextView1 = (ThemeGrayTextView) bindings[12];
        this.mGrayTextView1.setTag(null);
        this.mGrayTextView2 = (ThemeGrayTextView) bindings[19];
        this.mGrayTextView2.setTag(null);
        this.mGrayTextView3 = (ThemeGrayTextView) bindings[2];
        this.mGrayTextView3.setTag(null);
        this.mGrayTextView4 = (ThemeGrayTextView) bindings[26];
        this.mGrayTextView4.setTag(null);
        this.mGrayTextView5 = (ThemeGrayTextView) bindings[30];
        this.mGrayTextView5.setTag(null);
        this.mGrayTextView6 = (ThemeGrayTextView) bindings[35];
        this.mGrayTextView6.setTag(null);
        this.mGrayTextView7 = (ThemeGrayTextView) bindings[7];
        this.mGrayTextView7.setTag(null);
        this.checkboxOption1.setTag(null);
        this.checkboxOption2.setTag(null);
        this.checkboxOption3.setTag(null);
        this.checkboxOption4.setTag(null);
        this.checkboxOption5.setTag(null);
        this.checkboxOption6.setTag(null);
        this.checkboxOption7.setTag(null);
        this.checkboxOption8.setTag(null);
        this.checkboxOption9.setTag(null);
        this.checkboxOption10.setTag(null);
        this.checkboxOption11.setTag(null);
        this.checkboxOption12.setTag(null);
        this.checkboxOption13.setTag(null);
        this.checkboxOption14.setTag(null);
        this.checkboxOption15.setTag(null);
        this.checkboxOption16.setTag(null);
        this.checkboxOption17.setTag(null);
        this.checkboxOption18.setTag(null);
        this.checkboxOption19.setTag(null);
        this.labelText1.setTag(null);
        this.labelText2.setTag(null);
        this.labelText3.setTag(null);
        this.labelText4.setTag(null);
        this.labelText5.setTag(null);
        this.labelText6.setTag(null);
        this.labelText7.setTag(null);
        this.labelText8.setTag(null);
        this.labelText9.setTag(null);
        this.labelText10.setTag(null);
        this.labelText11.setTag(null);
        this.labelText12.setTag(null);
        this.labelText13.setTag(null);
        this.labelText14.setTag(null);
        this.labelText15.setTag(null);
        this.labelText16.setTag(null);
        // Records this binding on the scroll view root so the library can find it from that view.
        setRootTag(root);
        // Each ClickHandler gets this binding as its callback and a number from 1 to 22. What a
        // click does is set by that number in onClick's switch, not by the order of these fields.
        this.mClickCallback9 = new ClickHandler(this, 9);
        this.mClickCallback17 = new ClickHandler(this, 17);
        this.mClickCallback5 = new ClickHandler(this, 5);
        this.mClickCallback12 = new ClickHandler(this, 12);
        this.mClickCallback20 = new ClickHandler(this, 20);
        this.mClickCallback6 = new ClickHandler(this, 6);
        this.mClickCallback18 = new ClickHandler(this, 18);
        this.mClickCallback13 = new ClickHandler(this, 13);
        this.mClickCallback1 = new ClickHandler(this, 1);
        this.mClickCallback21 = new ClickHandler(this, 21);
        this.mClickCallback19 = new ClickHandler(this, 19);
        this.mClickCallback7 = new ClickHandler(this, 7);
        this.mClickCallback15 = new ClickHandler(this, 15);
        this.mClickCallback2 = new ClickHandler(this, 2);
        this.mClickCallback14 = new ClickHandler(this, 14);
        this.mClickCallback22 = new ClickHandler(this, 22);
        this.mClickCallback10 = new ClickHandler(this, 10);
        this.mClickCallback8 = new ClickHandler(this, 8);
        this.mClickCallback4 = new ClickHandler(this, 4);
        this.mClickCallback16 = new ClickHandler(this, 16);
        this.mClickCallback3 = new ClickHandler(this, 3);
        this.mClickCallback11 = new ClickHandler(this, 11);
        // Listeners and backgrounds exist only after the pass scheduled here runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts, because executeBindings runs that
        // binding as part of this binding's pass.
        if (this.mSettingsUserInterface.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so bit 1 is dropped. The presenter is still
            // forwarded, because the first test in executeBindings also accepts bit 2.
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated with this one, so its views are rebuilt in the same
        // pass.
        this.mSettingsUserInterface.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under the lock means a setViewModel call during the pass sets bit
        // 1 again and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once outside the lock. It may be null, and null is forwarded as is.
        SettingsPresenter settings = this.viewModel;
        // Bit 1 marks a changed view model, bit 2 a full rebind
        if ((3 & dirtyFlags) != 0) {
            // Example: after setViewModel alone the flags are 1. 3 & 1 is nonzero, so the
            // presenter is forwarded, and 2 & 1 is zero, so the backgrounds and listeners below
            // are not reapplied.
            this.mSettingsUserInterface.setSettings(settings);
        }
        if ((2 & dirtyFlags) != 0) {
            // getPressedDarkDrawable is called once per view, each time with the root view's
            // context.
            ViewBindingAdapter.setBackground(this.mGrayTextView1, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Listener ids do not follow view order. For example, this view uses id 5 and
            // labelText16 uses id 2, which runs onThemeModeClick. Check the switch before moving
            // a listener.
            this.mGrayTextView1.setOnClickListener(this.mClickCallback5);
            ViewBindingAdapter.setBackground(this.mGrayTextView2, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.mGrayTextView2.setOnClickListener(this.mClickCallback6);
            ViewBindingAdapter.setBackground(this.mGrayTextView3, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.mGrayTextView3.setOnClickListener(this.mClickCallback1);
            ViewBindingAdapter.setBackground(this.mGrayTextView4, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.mGrayTextView4.setOnClickListener(this.mClickCallback9);
            ViewBindingAdapter.setBackground(this.mGrayTextView5, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.mGrayTextView5.setOnClickListener(this.mClickCallback11);
            ViewBindingAdapter.setBackground(this.mGrayTextView6, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.mGrayTextView6.setOnClickListener(this.mClickCallback16);
            ViewBindingAdapter.setBackground(this.mGrayTextView7, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.mGrayTextView7.setOnClickListener(this.mClickCallback4);
            // The 19 checkboxes receive only the pressed background; no listener is attached to
            // them in this binding.
            ViewBindingAdapter.setBackground(this.checkboxOption1, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption2, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption3, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption4, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption5, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption6, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption7, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption8, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption9, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption10, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption11, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption12, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption13, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption14, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption15, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption16, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption17, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption18, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.checkboxOption19, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.labelText1, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Id 17 runs onShortcutClick.
            this.labelText1.setOnClickListener(this.mClickCallback17);
            // labelText2 gets a background but no listener, so it is the only label here with no
            // click action.
            ViewBindingAdapter.setBackground(this.labelText2, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.labelText3, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Id 22 runs onRateAppClick.
            this.labelText3.setOnClickListener(this.mClickCallback22);
            ViewBindingAdapter.setBackground(this.labelText4, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Id 3 runs onThemeColorClick.
            this.labelText4.setOnClickListener(this.mClickCallback3);
            ViewBindingAdapter.setBackground(this.labelText5, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Id 20 runs onPrivacyPolicyClick.
            this.labelText5.setOnClickListener(this.mClickCallback20);
            ViewBindingAdapter.setBackground(this.labelText6, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Id 18 runs onOpenLicenseClick.
            this.labelText6.setOnClickListener(this.mClickCallback18);
            ViewBindingAdapter.setBackground(this.labelText7, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Id 21 runs onSendFeedbackClick.
            this.labelText7.setOnClickListener(this.mClickCallback21);
            ViewBindingAdapter.setBackground(this.labelText8, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Id 10 runs onBackupClick.
            this.labelText8.setOnClickListener(this.mClickCallback10);
            ViewBindingAdapter.setBackground(this.labelText9, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Id 19 runs onShareAppClick.
            this.labelText9.setOnClickListener(this.mClickCallback19);
            ViewBindingAdapter.setBackground(this.labelText10, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Id 8 runs onTempUnitClick.
            this.labelText10.setOnClickListener(this.mClickCallback8);
            ViewBindingAdapter.setBackground(this.labelText11, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Id 7 runs openFontDialog, which takes no view argument.
            this.labelText11.setOnClickListener(this.mClickCallback7);
            ViewBindingAdapter.setBackground(this.labelText12, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Ids 13 and 15 both run onExportClick, so labelText12 and labelText13 act the same.
            this.labelText12.setOnClickListener(this.mClickCallback13);
            ViewBindingAdapter.setBackground(this.labelText13, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.labelText13.setOnClickListener(this.mClickCallback15);
            ViewBindingAdapter.setBackground(this.labelText14, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Ids 12 and 14 both run onImportClick, so labelText14 and labelText15 act the same.
            this.labelText14.setOnClickListener(this.mClickCallback12);
            ViewBindingAdapter.setBackground(this.labelText15, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.labelText15.setOnClickListener(this.mClickCallback14);
            ViewBindingAdapter.setBackground(this.labelText16, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.labelText16.setOnClickListener(this.mClickCallback2);
        }
        // Runs the included binding's pending work at the end of every pass, even when no bit of
        // this binding was set. The presenter forwarded above therefore reaches its views in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.mSettingsUserInterface);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        var z = false;
        // 4 is the binding id of the view model variable
        if (4 == variableId) {
            // A value of another type under id 4 throws ClassCastException. Other ids return false
            // and change nothing.
            setViewModel((SettingsPresenter) variable);
            z = true;
        }
        return z;
    }

    @Override
    public void setViewModel(@Nullable SettingsPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending full rebind, bit 2, when a presenter arrives before the first
            // pass has run.
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        // Schedules the pass that applies bit 1 to the included binding.
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        SettingsPresenter viewModel;
        boolean z = false;
        // Each case reads the presenter at click time, so a click before setViewModel, or after it
        // is set to null, does nothing.
        switch (sourceId) {
            // Ids 1, 4, 5, 6, 9, 11 and 16 belong to the seven gray text views and all call
            // onLinkedViewClick with the clicked view.
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onLinkedViewClick(callbackArg0);
                    return;
                }
                return;
            // Id 2 comes from labelText16. It is one of two cases, with id 7, that do not pass the
            // clicked view.
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onThemeModeClick();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onThemeColorClick(callbackArg0);
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onLinkedViewClick(callbackArg0);
                    return;
                }
                return;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onLinkedViewClick(callbackArg0);
                    return;
                }
                return;
            case 6:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onLinkedViewClick(callbackArg0);
                    return;
                }
                return;
            case 7:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.openFontDialog();
                    return;
                }
                return;
            case 8:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onTempUnitClick(callbackArg0);
                    return;
                }
                return;
            case 9:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onLinkedViewClick(callbackArg0);
                    return;
                }
                return;
            case 10:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onBackupClick(callbackArg0);
                    return;
                }
                return;
            case 11:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onLinkedViewClick(callbackArg0);
                    return;
                }
                return;
            // Ids 12 and 14, from labelText14 and labelText15, make the same import call. Ids 13
            // and 15, from labelText12 and labelText13, make the same export call.
            case 12:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onImportClick(callbackArg0);
                    return;
                }
                return;
            case 13:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onExportClick(callbackArg0);
                    return;
                }
                return;
            case 14:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onImportClick(callbackArg0);
                    return;
                }
                return;
            case 15:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onExportClick(callbackArg0);
                    return;
                }
                return;
            case 16:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onLinkedViewClick(callbackArg0);
                    return;
                }
                return;
            // Ids 17 to 22 come from labelText1, labelText6, labelText9, labelText5, labelText7
            // and labelText3, in that order.
            case 17:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onShortcutClick(callbackArg0);
                    return;
                }
                return;
            case 18:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onOpenLicenseClick(callbackArg0);
                    return;
                }
                return;
            case 19:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onShareAppClick(callbackArg0);
                    return;
                }
                return;
            case 20:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onPrivacyPolicyClick(callbackArg0);
                    return;
                }
                return;
            case 21:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onSendFeedbackClick(callbackArg0);
                    return;
                }
                return;
            case 22:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    z = true;
                }
                if (z) {
                    viewModel.onRateAppClick(callbackArg0);
                    return;
                }
                return;
            // Numbers outside 1 to 22 are ignored, and no listener here is built with one.
            default:
                return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so presenter changes reach this binding only through
        // setViewModel.
        return false;
    }
}
