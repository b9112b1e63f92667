/*
 * Binds the purchase cart dialog layout. mapBindings returns four slots, with the root at 0 and
 * the toolbar, close icon and cart list at 1 to 3. The private constructor passes them to
 * PurchaseCartBaseBinding as close icon, list and toolbar. There are no expressions or observed
 * fields, so the flag word only tracks a requested rebind: invalidateAll sets it to 0x1 and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;

import androidx.databinding.DataBindingComponent;

public class PurchaseCartBinding extends PurchaseCartBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indexes cast in the private constructor and stay below
        // the count of 4 passed to mapBindings.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.ivPurchasesClose, 2);
        viewsWithIds.put(R.id.rvPurchasesCart, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;


    public PurchaseCartBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private PurchaseCartBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) views[2]
                , (AppRecyclerViewNormal) views[3]
                , (AppToolbar) views[1]
        );

        // The root view is cast from slot 0, and its marker tag is cleared once mapping is done.
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Queues the first binding pass. With no expressions, that pass only clears the pending
        // flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
