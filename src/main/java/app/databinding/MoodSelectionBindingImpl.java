/*
 * Concrete binding for the mood selection dialog. The constructor maps seven slots: the root
 * constraint layout at 0, then toolbar, close icon, title, done icon, list and ad view at 1 to 6.
 * It hands the six views to MoodDialogBinding and then calls invalidateAll. The layout has no
 * variables or expressions, so a rebind does no view work. The dirty value only moves between 1,
 * set by invalidateAll, and 0, set by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.gms.ads.AdView;

public class MoodSelectionBindingImpl extends MoodDialogBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * All bits are set at construction and replaced by 1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.ivMoodClose, 2);
        viewIdMap.put(R.id.tvMoodTitle, 3);
        viewIdMap.put(R.id.ivMoodDone, 4);
        viewIdMap.put(R.id.rvMoodSelection, 5);
        viewIdMap.put(R.id.adView, 6);
    }

    public MoodSelectionBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, bindingComponent, viewIdMap));
    }

    private MoodSelectionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow the parent constructor's order, so the slots are read as 6, 2, 4, 5, 1,
        // 3 to match adView, close icon, done icon, list, toolbar and title.
        super(component, view, 0, (AdView) bindings[6], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (RecyclerView) bindings[5], (AppToolbar) bindings[1], (AppCompatTextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
