/*
 * Binds the mood screen layout. mapBindings fills an eleven-slot array; slot 0 is kept as the root
 * ConstraintLayout, and slots 1 to 10 are cast into the ten typed fields of BaseMoodsBinding. No
 * variable is stored, so the dirty flag only tracks whether a rebind was requested. invalidateAll
 * sets 0x1 and requests one, and executeBindings resets the flag to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.google.android.gms.ads.AdView;

public class MoodsBinding extends BaseMoodsBinding {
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
        // Each id's slot number must match the index the private constructor casts. tvDate at 4
        // and tvMemoryCount at 5 are both cast to BlackGrayColorTextView, so swapping them would
        // not throw and would just exchange the two labels.
        viewIds.put(R.id.moodsToolbar, 1);
        viewIds.put(R.id.ivMoodsClose, 2);
        viewIds.put(R.id.tvMoodsTitle, 3);
        viewIds.put(R.id.tvDate, 4);
        viewIds.put(R.id.tvMemoryCount, 5);
        viewIds.put(R.id.rvMemories, 6);
        viewIds.put(R.id.tvNoMemories, 7);
        viewIds.put(R.id.progress, 8);
        viewIds.put(R.id.fab, 9);
        viewIds.put(R.id.adView, 10);
    }

    public MoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 11 is the root slot plus the ten ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includes, viewIds));

    }

    private MoodsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow the superclass's parameter order. For example, the ad view comes
        // from slot 10 and is passed first.
        super(bindingComponent, view, 0,
                (AdView) bindings[10],
                (AppFloatingActionButton) bindings[9],
                (AppCompatImageView) bindings[2],
                (AppToolbar) bindings[1],
                (AppProgressBar) bindings[8],
                (AppRecyclerViewNormal) bindings[6],
                (BlackGrayColorTextView) bindings[4],
                (BlackGrayColorTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (DefaultColorTextView1) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared before setRootTag stores this binding on the view.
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
            // This stays true from construction until the first executeBindings, because the
            // constructor's invalidateAll sets 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
