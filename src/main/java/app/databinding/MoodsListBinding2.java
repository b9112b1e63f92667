/*
 * Binds the mood list layout. mapBindings fills an eight-slot array; slot 0 becomes the root
 * ConstraintLayout, and slots 1 to 7 are cast into BaseMoodsListBinding's seven fields. With no
 * stored variable, the single dirty bit 0x1 set by invalidateAll only signals a requested rebind,
 * which executeBindings clears without updating any view.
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
import com.google.android.gms.ads.AdView;

public class MoodsListBinding2 extends BaseMoodsListBinding {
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
        // Slot numbers must agree with the casts in the private constructor. For instance,
        // rvMoodsList at 5 is read as the AppRecyclerViewNormal list.
        viewIds.put(R.id.moodsToolbar, 1);
        viewIds.put(R.id.ivMoodClose, 2);
        viewIds.put(R.id.tvMoodTitle, 3);
        viewIds.put(R.id.progress, 4);
        viewIds.put(R.id.rvMoodsList, 5);
        viewIds.put(R.id.fab, 6);
        viewIds.put(R.id.adView, 7);
    }

    public MoodsListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 8 is the root slot plus the seven ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIds));

    }

    private MoodsListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so the ad view from slot 7 goes
        // first and the title from slot 3 goes last.
        super(bindingComponent, view, 0,
                (AdView) bindings[7],
                (AppFloatingActionButton) bindings[6],
                (AppCompatImageView) bindings[2],
                (AppToolbar) bindings[1],
                (AppProgressBar) bindings[4],
                (AppRecyclerViewNormal) bindings[5],
                (AppCompatTextView) bindings[3]);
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
        // Resetting to 0 under the lock makes hasPendingBindings return false until invalidateAll
        // runs again.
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
