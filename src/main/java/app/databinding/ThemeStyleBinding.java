/*
 * Binds the theme style screen's layout to typed view fields. Eleven view ids map to slots 1 to
 * 11, mapBindings fills a twelve-slot array with the root LinearLayout at slot 0, and the private
 * constructor casts each slot and passes it to PreferenceScreenBinding in that class's parameter
 * order. No variables or expressions are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class ThemeStyleBinding extends PreferenceScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the put order; for example tvStartTime is slot 9 and tvEndTime slot 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.rgThemeStyle, 3);
        sViewsWithIds.put(R.id.rbWithoutColors, 4);
        sViewsWithIds.put(R.id.rbWithColors, 5);
        sViewsWithIds.put(R.id.cbSystem, 6);
        sViewsWithIds.put(R.id.cbTime, 7);
        sViewsWithIds.put(R.id.llTime, 8);
        sViewsWithIds.put(R.id.tvStartTime, 9);
        sViewsWithIds.put(R.id.tvEndTime, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ThemeStyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven id-mapped views. Each cast in the private
        // constructor throws ClassCastException if the layout holds a different view type under
        // that id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ThemeStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the radio buttons pass slot 5 before slot 4,
        // and the text at slot 10 comes before the one at slot 9.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[11]
            , (com.ixnetro.memorize.views.theme.AppCheckboxGray) bindings[6]
            , (com.ixnetro.memorize.views.theme.AppCheckboxGray) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton) bindings[5]
            , (com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (com.ixnetro.memorize.views.theme.AppToolbar) bindings[1]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[10]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and registering this binding on it completes the setup before
        // invalidateAll requests the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; requestRebind then schedules an executeBindings pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that invalidateAll and executeBindings use to
        // write them.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flags, and
            // hasPendingBindings returns false afterwards.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
