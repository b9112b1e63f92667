/*
 * Concrete binding for the settings screen that maps a toolbar, an ad banner and an included
 * settings layout, then passes the SettingsPresenter it receives down to the included binding.
 * setSettings and invalidateAll each set a dirty bit and request a rebind. executeBindings then
 * hands the presenter to the included binding and runs that binding's pending work in the same
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.settings.SettingsPresenter;

import com.ixnetro.memorize.R;
import com.google.android.gms.ads.AdView;

public class SettingsBinding3 extends AdContainerBinding  {

    /**
     * Uses four slots. Slot 0 is the root container, which holds the layout_settings include in
     * slot 2, and the toolbar and ad banner are found by id in slots 1 and 3.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0,
                new String[]{"layout_settings"},
                new int[]{2},
                new int[]{R.layout.layout_settings});
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.adView, 3);
    }
    
    private long dirtyFlags = -1L;

    public SettingsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private SettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot casts must match the layout, and bindings[2] is the included binding rather
        // than a view.
        super(bindingComponent, root, 1
            , (AdView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (FilterOptionsBinding) bindings[2]
            , (View) bindings[1]
        );

        this.container.setTag(null);
        // Links the included binding as a child of this one.
        setContainedBinding(settingsBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled, and it sets the presenter.
        if (4 == variableId) {
            setSettings((SettingsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettings(SettingsPresenter settings) {
        this.viewModel = settings;
        synchronized (this) {
            // Bit 0x2 records a presenter change, which the mask in executeBindings picks up.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsPresenter settings = this.viewModel;

        // The 0x6 mask covers a presenter change (0x2) and a full invalidate (0x4). For example,
        // the constructor leaves 0x4, and setSettings adds 0x2 to make 0x6. Either bit alone
        // passes the presenter down again, even when that presenter is null.
        long dirtyFlagsForBinding = dirtyFlags & 0x6L;
        if (dirtyFlagsForBinding != 0) {
                this.settingsBinding.setViewModel(settings);
        }
        // Runs the included binding immediately, so its views reflect the presenter within this
        // same pass.
        executeBindingsOn(settingsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (settingsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full invalidate also invalidates the included binding, so both rebind
                // together.
                dirtyFlags = 0x4L;
        }
        settingsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
