/*
 * Binds the memory list layout. mapBindings gathers six slots, with the root at 0 and the five
 * id-mapped views at 1 to 5, and the private constructor casts them into MemoryListBaseBinding's
 * fields. A CalendarPresenter can be supplied through setVariable with id 4 or through
 * setViewModel; it is stored, but no expression reads it, so executeBindings only clears the
 * flags. invalidateAll, executeBindings and hasPendingBindings share the flag word under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

import androidx.databinding.DataBindingComponent;

import app.memory.list.CalendarPresenter;

public class MemoryListBinding3 extends MemoryListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.tvDate, 1);
        viewsWithIds.put(R.id.tvMemoryCount, 2);
        viewsWithIds.put(R.id.rvList, 3);
        viewsWithIds.put(R.id.progress, 4);
        viewsWithIds.put(R.id.tvEmpty, 5);
    }

    public MemoryListBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private MemoryListBinding3(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slot order differs from the id map. The progress bar is slot 4, the list 3, the date
        // 1, the empty text 5 and the count 2, passed in the order of the base constructor's
        // parameters.
        super(bindingComponent, root, 0
                , (AppProgressBar) views[4]
                , (AppRecyclerViewNormal) views[3]
                , (BlackGrayColorTextView) views[1]
                , (DefaultColorTextView1) views[5]
                , (BlackGrayColorTextView) views[2]
        );

        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted. A non-null value of another type under that id fails the
        // cast with ClassCastException, and any other id returns false so the caller knows nothing
        // was set.
        if (4 == variableId) {
            setViewModel((CalendarPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CalendarPresenter viewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so setting it
        // leaves the views unchanged.
        this.viewModel = viewModel;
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
            // Sets bit 0x2 and replaces any other bits. executeBindings clears the whole word
            // without testing individual bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
