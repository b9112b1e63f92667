/*
 * Maps a tag search screen onto the EditTextListBinding fields (a search field, a separator, a tag
 * list, a progress bar and an empty text) and accepts a TagsViewModel under variable id 4. The
 * constructor finds the views by id into a six-slot array, keeps the root ConstraintLayout and
 * calls invalidateAll, which sets the mask to 2. executeBindings binds no views and only clears
 * that mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tags.ui.TagsViewModel;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public class TagSearchBinding extends EditTextListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 5 match the casts in the private constructor; 0 is the root.
        sViewsWithIds.put(R.id.etSearchTag, 1);
        sViewsWithIds.put(R.id.viewSeparator, 2);
        sViewsWithIds.put(R.id.rvTags, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.tvEmpty, 5);
    }

    {
        this.mDirtyFlags = -1;
    }

    public TagSearchBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, TagSearchBinding.sIncludes, TagSearchBinding.sViewsWithIds));
    }

    private TagSearchBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The arguments follow the superclass order, so slot 2, the separator, comes last.
        super(bindingComponent, view, 0, (MemorizeEditText) objects[1], (AppProgressBar) objects[4], (AppRecyclerViewNormal) objects[3], (DefaultColorTextView1) objects[5], (AppView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 4 stores the view model; any other id returns false.
        if (4 == variableId) {
            this.setViewModel((TagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final TagsViewModel viewModel) {
        // Stores the model in the inherited field only; the mask is left unchanged and no rebind
        // is requested.
        this.itemPresenter = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = 0L;
            this.mDirtyFlags = dirtyFlags;
        }  
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1, but executeBindings tests no bit, so the value matters only as
            // nonzero.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }
}
