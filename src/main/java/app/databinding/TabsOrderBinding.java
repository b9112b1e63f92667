/*
 * Binds the tabs order layout. mapBindings gathers five slots, with the root at 0 and the close
 * icon, title, list and ad view at 1 to 4, which the private constructor casts into
 * TabsOrderBaseBinding. No expressions are bound, so the flag word only records that a rebind is
 * pending: invalidateAll sets 0x1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.google.android.gms.ads.AdView;

import androidx.databinding.DataBindingComponent;

public class TabsOrderBinding extends TabsOrderBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ivTabsOrderClose, 1);
        viewsWithIds.put(R.id.ivTabsOrderTitle, 2);
        viewsWithIds.put(R.id.rvTabsOrder, 3);
        viewsWithIds.put(R.id.adView, 4);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts at -1 so every bit is set, and the binding reads as pending until the constructor's
     * invalidateAll resets it to 0x1.
     */
    private long dirtyFlags = -1;

    public TabsOrderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private TabsOrderBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The ad view comes from slot 4 but is the first argument, following the base constructor
        // rather than the id map.
        super(bindingComponent, root, 0
                , (AdView) views[4]
                , (AppCompatImageView) views[1]
                , (AppCompatTextView) views[2]
                , (AppRecyclerView) views[3]
        );

        rootLayout = (FrameLayout) views[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. Without it, hasPendingBindings would keep
            // reporting pending work.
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
