/*
 * Binds a settings list of ten options and a checkbox to a MemoryEditorPresenter. Each of these
 * views gets a pressed background, and each option gets a click listener. The constructor maps
 * twelve views, makes ten ClickHandler listeners with distinct source ids, and calls
 * invalidateAll, whose bit 0x2 makes executeBindings apply the backgrounds and listeners.
 * setViewModel sets bit 0x1, and executeBindings treats either bit as a reason to update option3's
 * visibility from the presenter. Each click ends in onMenuItemClicked2 with the clicked view, so
 * the presenter tells options apart by view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

import app.callback.ClickHandler;
import app.util.AppUiHelper;

public class SettingsBinding5 extends ThemeOptionsBaseBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is located by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ScrollView rootScrollView;
    /**
     * One listener per option; each is built in the constructor with its own source id and
     * attached in executeBindings.
     */
    private final View.OnClickListener option2Listener;
    private final View.OnClickListener option3Listener;
    private final View.OnClickListener option9Listener;
    private final View.OnClickListener option4Listener;
    private final View.OnClickListener option5Listener;
    private final View.OnClickListener option10Listener;
    private final View.OnClickListener option8Listener;
    private final View.OnClickListener option6Listener;
    private final View.OnClickListener option7Listener;
    private final View.OnClickListener option1Listener;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public SettingsBinding5(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, and the checkbox and ten option views in slots 1 through
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SettingsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from slot order. The checkbox comes from slot 5, and the ten text
        // views from slots 2, 1, 10, 6, 3, 9, 7, 11, 8 and 4 in turn.
        super(bindingComponent, root, 0
                , (AppCheckbox) bindings[5]
                , (DefaultColorTextView2) bindings[2]
                , (DefaultColorTextView2) bindings[1]
                , (DefaultColorTextView2) bindings[10]
                , (DefaultColorTextView2) bindings[6]
                , (DefaultColorTextView2) bindings[3]
                , (DefaultColorTextView2) bindings[9]
                , (DefaultColorTextView2) bindings[7]
                , (DefaultColorTextView2) bindings[11]
                , (DefaultColorTextView2) bindings[8]
                , (DefaultColorTextView2) bindings[4]
                );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Tags are cleared on the root and all eleven child views once they are in the bindings
        // array.
        this.checkbox.setTag(null);
        this.option1.setTag(null);
        this.option2.setTag(null);
        this.option3.setTag(null);
        this.option4.setTag(null);
        this.option5.setTag(null);
        this.option6.setTag(null);
        this.option7.setTag(null);
        this.option8.setTag(null);
        this.option9.setTag(null);
        this.option10.setTag(null);
        setRootTag(root);
        // listeners
        option2Listener = new ClickHandler(this,  1);
        option3Listener = new ClickHandler(this,  9);
        option9Listener = new ClickHandler(this,  7);
        option4Listener = new ClickHandler(this,  5);
        option5Listener = new ClickHandler(this,  3);
        option10Listener = new ClickHandler(this,  4);
        option8Listener = new ClickHandler(this,  10);
        option6Listener = new ClickHandler(this,  8);
        option7Listener = new ClickHandler(this,  6);
        option1Listener = new ClickHandler(this,  2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // binding variable id of the view model
        if (4 == variableId) {
            // Other ids return false. A value at id 4 that is not a MemoryEditorPresenter throws
            // ClassCastException.
            setViewModel((app.di.main.MemoryEditorPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.di.main.MemoryEditorPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone makes the next pass refresh only option3's visibility and leaves
            // backgrounds and listeners as they were.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are told before the pass is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId,  View callbackArg_0) {
        // All ten cases are the same: read the current presenter, skip if it is null, and pass the
        // clicked view.
        switch(sourceId) {
            case  1: {
                // viewModel
                app.di.main.MemoryEditorPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The clicked view is the only argument, so the presenter has to identify the
                    // option from it.
                    viewModel.onMenuItemClicked2(callbackArg_0);
                }
                break;
            }
            case  9: {
                // viewModel
                app.di.main.MemoryEditorPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMenuItemClicked2(callbackArg_0);
                }
                break;
            }
            case  7: {
                // viewModel
                app.di.main.MemoryEditorPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMenuItemClicked2(callbackArg_0);
                }
                break;
            }
            case  5: {
                // viewModel
                app.di.main.MemoryEditorPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMenuItemClicked2(callbackArg_0);
                }
                break;
            }
            case  3: {
                // viewModel
                app.di.main.MemoryEditorPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMenuItemClicked2(callbackArg_0);
                }
                break;
            }
            case  4: {
                // viewModel
                app.di.main.MemoryEditorPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMenuItemClicked2(callbackArg_0);
                }
                break;
            }
            case  10: {
                // viewModel
                app.di.main.MemoryEditorPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMenuItemClicked2(callbackArg_0);
                }
                break;
            }
            case  8: {
                // viewModel
                app.di.main.MemoryEditorPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMenuItemClicked2(callbackArg_0);
                }
                break;
            }
            case  6: {
                // viewModel
                app.di.main.MemoryEditorPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMenuItemClicked2(callbackArg_0);
                }
                break;
            }
            case  2: {
                // viewModel
                app.di.main.MemoryEditorPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMenuItemClicked2(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // viewModel
            app.base.BaseViewModel viewModel = this.viewModel;
            // Masks both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the
            // first pass also sets option3's visibility. After only setViewModel they are 0x1,
            // which gives 1.
            long dirtyViewModelFlags = dirtyFlags & 0x3L;
            // loading visibility, read only when the view model is dirty
            int viewModelLoadingVisibilityViewVISIBLEViewGONE =
                    dirtyViewModelFlags != 0 && viewModel != null ? viewModel.getLoadingVisibility() : 0;
        // Skipped when only setViewModel marked the binding, for example flags 0x1 & 0x2 = 0. Each
        // view gets its own getPressedDarkDrawable call with the root's context.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.checkbox,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.option1,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.option1.setOnClickListener(option1Listener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.option2,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.option2.setOnClickListener(option2Listener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.option3,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.option3.setOnClickListener(option3Listener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.option4,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.option4.setOnClickListener(option4Listener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.option5,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.option5.setOnClickListener(option5Listener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.option6,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.option6.setOnClickListener(option6Listener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.option7,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.option7.setOnClickListener(option7Listener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.option8,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.option8.setOnClickListener(option8Listener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.option9,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.option9.setOnClickListener(option9Listener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.option10,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.option10.setOnClickListener(option10Listener);
        }
        // Runs on both kinds of pass, as the mask above shows.
        if (dirtyViewModelFlags != 0) {
            // With no presenter the value is 0, which equals View.VISIBLE, so option3 stays shown.
            this.option3.setVisibility(viewModelLoadingVisibilityViewVISIBLEViewGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2. The next pass still refreshes visibility,
                // because the mask also covers 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to the base is 0.
        return false;
    }
}
