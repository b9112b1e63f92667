/*
 * Binds the tags screen to ListScreenBinding. The ConstraintLayout holds a toolbar, a tag input
 * row and field, a separator, a tag list, an empty label, an add button and an ad. No variables
 * are bound: the constructor maps nine slots and marks the binding dirty, and each later pass only
 * clears the flag. hasPendingBindings is therefore true only between invalidateAll and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.ads.AdView;

public class TagsBinding extends ListScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public TagsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root and 1 to 8 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));}

    private TagsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. For example,
        // adView is slot 8 but comes first, and fabAddTag (slot 7) comes third.
        super(bindingComponent, root, 0
                , (AdView) bindings[8]
                , (MemorizeEditText) bindings[3]
                , (AppFloatingActionButton) bindings[7]
                , (LinearLayout) bindings[2]
                , (AppRecyclerViewNormal) bindings[5]
                , (AppToolbar) bindings[1]
                , (DefaultColorTextView1) bindings[6]
                , (AppView) bindings[4]
        );

        // The root's layout tag is cleared before setRootTag marks it with this binding.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }return false;}

    @Override
    public void invalidateAll() {

        // 1 is the only value this binding ever sets.
        synchronized (this) {dirtyFlags = 1L;}
        requestRebind();}

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables to set.
        return true;}

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is updated.
        synchronized (this) {dirtyFlags = 0L;}
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixnetro.memorize.R.id.toolbar, 1);
        viewsWithIds.put(com.ixnetro.memorize.R.id.llInputTag, 2);
        viewsWithIds.put(com.ixnetro.memorize.R.id.etSearchTag, 3);
        viewsWithIds.put(com.ixnetro.memorize.R.id.viewSeparator, 4);
        viewsWithIds.put(com.ixnetro.memorize.R.id.rvTags, 5);
        viewsWithIds.put(com.ixnetro.memorize.R.id.tvNoTags, 6);
        viewsWithIds.put(com.ixnetro.memorize.R.id.fabAddTag, 7);
        viewsWithIds.put(com.ixnetro.memorize.R.id.adView, 8);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
