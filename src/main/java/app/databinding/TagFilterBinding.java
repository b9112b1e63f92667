/*
 * Holds a tag filter screen. The toolbar, close icon, title, date and count texts, a RecyclerView
 * of memories, an empty-state text, a progress bar and an ad view are passed to
 * ListToolbarBinding, and the root layout is kept here. No expressions or variables are bound, so
 * a pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.google.android.gms.ads.AdView;

public class TagFilterBinding extends ListToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Slots 1 to 9 are all found by id; only the root in slot 0 comes from a tag, for ten
        // slots in all.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tagFilterToolbar, 1);
        viewIds.put(R.id.ivTagsClose, 2);
        viewIds.put(R.id.tvTagTitle, 3);
        viewIds.put(R.id.tvDate, 4);
        viewIds.put(R.id.tvMemoryCount, 5);
        viewIds.put(R.id.rvMemories, 6);
        viewIds.put(R.id.tvNoMemories, 7);
        viewIds.put(R.id.progress, 8);
        viewIds.put(R.id.adView, 9);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public TagFilterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIds));
    }

    private TagFilterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AdView) bindings[9]
                , (AppCompatImageView) bindings[2]
                , (AppProgressBar) bindings[8]
                , (AppRecyclerViewNormal) bindings[6]
                , (AppToolbar) bindings[1]
                , (BlackGrayColorTextView) bindings[4]
                , (BlackGrayColorTextView) bindings[5]
                , (DefaultColorTextView1) bindings[7]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the initial pass as due, so hasPendingBindings returns true until
            // executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, because nothing here reads a
        // variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view is touched.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
