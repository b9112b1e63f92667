/*
 * Binds the colour picker layout. mapBindings walks the inflated view and fills an eight-slot
 * array; the constructor casts slots 1 to 7 into the superclass's typed fields and keeps slot 0 as
 * the root ConstraintLayout. There is no bound variable, so the dirty flag only records that a
 * rebind was requested. invalidateAll sets the flag, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.colorpicker.HSLColorPicker;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.ads.AdView;

public class ColorPickerBinding extends BaseColorPickerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // These slot numbers must match the indexes the private constructor casts from. For
        // example, etSelectedColor is read from slot 7 because its id is put at 7.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.rvColors, 2);
        viewIds.put(R.id.adView, 3);
        viewIds.put(R.id.colorPicker, 4);
        viewIds.put(R.id.tvCustomColorInfo, 5);
        viewIds.put(R.id.viewSelectedColor, 6);
        viewIds.put(R.id.etSelectedColor, 7);
    }

    public ColorPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 8 covers the root at slot 0 plus the seven ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIds));
    }

    private ColorPickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order, so slot 6 is
        // passed last as a plain View.
        super(bindingComponent, view, 0,
                (AdView) bindings[3],
                (HSLColorPicker) bindings[4],
                (MemorizeEditText) bindings[7],
                (AppRecyclerViewNormal) bindings[2],
                (AppToolbar) bindings[1],
                (DefaultColorTextView1) bindings[5],
                (View) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here a single bit, 0x1, means invalidated. Any nonzero value makes
            // hasPendingBindings return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
