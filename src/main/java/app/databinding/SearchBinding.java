/*
 * Binds the search screen to MainScreenBinding with a SearchViewModel variable. The
 * ConstraintLayout holds a toolbar, a search field, hint, date and count labels, a tag list, a
 * divider, a result list, an ad, an empty label and a progress bar. The constructor maps twelve
 * slots and marks the binding dirty. setViewModel only stores the model and executeBindings only
 * clears the flags, so nothing here pushes data into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.google.android.gms.ads.AdView;
import memory.search.SearchViewModel;

public class SearchBinding extends MainScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    public SearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root and 1 to 11 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));}

    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order, so each index
        // must match viewsWithIds. For example, adView is slot 9, and the two recycler views are
        // rvSearch at slot 8, then rvSearchTags at slot 6.
        super(bindingComponent, root, 0
                , (AdView) bindings[9]
                , (AppCompatEditText) bindings[2]
                , (AppProgressBar) bindings[11]
                , (AppRecyclerViewNormal) bindings[8]
                , (AppRecyclerViewNormal) bindings[6]
                , (AppView) bindings[7]
                , (DefaultColorTextView1) bindings[10]
                , (AppToolbar) bindings[1]
                , (BlackGrayColorTextView) bindings[4]
                , (BlackGrayColorTextView) bindings[5]
                , (ThemeColorTextView) bindings[3]
        );

        this.root = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag marks it with this binding.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;}

    @Override
    public void invalidateAll() {

        // Sets bit 0x2. No code here reads which bit is set, only whether any bit is set.
        synchronized (this) {dirtyFlags = 2L;}
        requestRebind();}

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        // Only id 4 is handled, and the value must be a SearchViewModel or null, or the cast
        // throws.
        if (4 == variableId) {
            setViewModel((SearchViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel viewModel) {
        // No dirty bit is set and no rebind is requested, so the model only reaches code that
        // reads viewModel later.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {dirtyFlags = 0L;}
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixnetro.memorize.R.id.toolbar, 1);
        viewsWithIds.put(com.ixnetro.memorize.R.id.etSearch, 2);
        viewsWithIds.put(com.ixnetro.memorize.R.id.tvSearchHint, 3);
        viewsWithIds.put(com.ixnetro.memorize.R.id.tvDate, 4);
        viewsWithIds.put(com.ixnetro.memorize.R.id.tvMemoryCount, 5);
        viewsWithIds.put(com.ixnetro.memorize.R.id.rvSearchTags, 6);
        viewsWithIds.put(com.ixnetro.memorize.R.id.tagsDivider, 7);
        viewsWithIds.put(com.ixnetro.memorize.R.id.rvSearch, 8);
        viewsWithIds.put(com.ixnetro.memorize.R.id.adView, 9);
        viewsWithIds.put(com.ixnetro.memorize.R.id.textSearchEmpty, 10);
        viewsWithIds.put(com.ixnetro.memorize.R.id.progress, 11);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
