/*
 * Connects a list layout with a progress view to its ProgressListBinding2 parent. mapBindings
 * finds the root LinearLayout at slot 0 and four views by id at slots 1 to 4, which are cast and
 * passed up. A presenter can be set through setVariable or setViewModel. executeBindings writes
 * nothing to the views, so a pass only clears the dirty flags and hasPendingBindings turns false
 * after it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.presenter.PhotoPresenter;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public class PhotosBinding extends ProgressListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay below the size 5 given to mapBindings, because slot 0 is taken by the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.rvPhotos, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
    }

    public PhotosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PhotosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppProgressBar) bindings[1]
                , (AppRecyclerViewNormal) bindings[3]
                , (DefaultColorTextView2) bindings[2]
                , (DefaultColorTextView1) bindings[4]
        );
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads the presenter here, so the pass has nothing to apply beyond resetting
            // the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        var handle_flag = false;
        // 4 is the binding id of the view model variable
        if (4 == variableId) {
            // A value that is not a PhotoPresenter under id 4 throws ClassCastException. Any other
            // id returns false and leaves the state unchanged.
            setViewModel((PhotoPresenter) variable);
            handle_flag = true;
        }
        return handle_flag;
    }

    public void setViewModel(@Nullable PhotoPresenter viewModel) {
        // Only stores the presenter in the inherited field. It sets no dirty bit and schedules no
        // pass.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
