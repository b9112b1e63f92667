/*
 * Wires a drawing screen of fifteen views into ColorPickerBaseBinding: a toolbar, a close icon, an
 * ad view, the canvas, a tool row, five tool icons, two seek bars and two circles. The constructor
 * maps the views by id into slots 1 to 14, keeps the root from slot 0, and passes the views in the
 * base constructor's order, which differs from slot order. No variables or expressions are bound.
 * setVariable ignores its input, and executeBindings only clears the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.CircleView;
import com.ixnetro.memorize.views.DrawView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.gms.ads.AdView;

public class DrawingBinding extends ColorPickerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its index in the bindings array that the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarDrawing, 1);
        sViewsWithIds.put(R.id.ivDrawingClose, 2);
        sViewsWithIds.put(R.id.adView, 3);
        sViewsWithIds.put(R.id.drawView, 4);
        sViewsWithIds.put(R.id.clTools, 5);
        sViewsWithIds.put(R.id.ivEraser, 6);
        sViewsWithIds.put(R.id.ivWidth, 7);
        sViewsWithIds.put(R.id.ivOpacity, 8);
        sViewsWithIds.put(R.id.ivUndo, 9);
        sViewsWithIds.put(R.id.ivRedo, 10);
        sViewsWithIds.put(R.id.seekBarWidth, 11);
        sViewsWithIds.put(R.id.circleWidth, 12);
        sViewsWithIds.put(R.id.seekBarOpacity, 13);
        sViewsWithIds.put(R.id.circleOpacity, 14);
    }
    // views
    private final ConstraintLayout rootLayout3;

    private long mDirtyFlags = -1;

    public DrawingBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root at 0 plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DrawingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters: the ad view from slot 3 comes first
        // and the toolbar from slot 1 comes last. A view of another type in the layout fails its
        // cast with ClassCastException.
        super(bindingComponent, root, 0
                , (AdView) bindings[3]
                , (CircleView) bindings[14]
                , (CircleView) bindings[12]
                , (ConstraintLayout) bindings[5]
                , (DrawView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[7]
                , (SeekBar) bindings[13]
                , (SeekBar) bindings[11]
                , (AppToolbar) bindings[1]
                );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so the pass only resets the flag.
            mDirtyFlags = 0;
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
                // Bit 0x1 only keeps hasPendingBindings true until the scheduled pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
