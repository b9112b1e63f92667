/*
 * Connects a tag list dialog layout to its DialogTagsPrintSelectBinding parent. mapBindings finds
 * the root ConstraintLayout at slot 0 and eight views by id at slots 1 to 8, and the constructor
 * casts each and passes them up. There are no bound expressions, so a pass only clears the flag
 * set by invalidateAll. setVariable accepts any id and stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public class TagsBinding2 extends DialogTagsPrintSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 1 to 8. Any new entry needs an index below the size 9 passed to
     * mapBindings, because slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initial all-ones value is replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivTagsClose, 2);
        sViewsWithIds.put(R.id.tvTagTitle, 3);
        sViewsWithIds.put(R.id.llInputTag, 4);
        sViewsWithIds.put(R.id.etSearchTag, 5);
        sViewsWithIds.put(R.id.viewSeparator, 6);
        sViewsWithIds.put(R.id.rvTags, 7);
        sViewsWithIds.put(R.id.tvNoTags, 8);
    }

    public TagsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TagsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MemorizeEditText) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (AppRecyclerViewNormal) bindings[7]
                , (AppToolbar) bindings[1]
                , (DefaultColorTextView1) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (AppView) bindings[6]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // Records this binding on the root view so a lookup from that view finds it.
        setRootTag(root);
        // Schedules a first pass, and hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled and keeps no reference to the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag that hasPendingBindings checks.
            mDirtyFlags = 0;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so field changes never mark
        // this binding dirty.
        return false;
    }
}
