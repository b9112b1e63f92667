/*
 * Binds a layout holding a search field, a count text, a divider and a web view to
 * NoteEditorBinding's typed fields. Six view ids map to slots 1 to 6 of a seven-slot array whose
 * slot 0 is the root LinearLayout. Variable id 4 accepts a MemoryDetailPresenter, which
 * setPresenter stores in viewModel. No view expression reads it, so executeBindings only clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.memorydetail.MemoryDetailPresenter;

import com.ixnetro.memorize.R;

public class SearchBinding2 extends NoteEditorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots in put order; for example etSearch is slot 3 and webView slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flSearch, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.tvCount, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.webView, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow NoteEditorBinding's parameter order: the divider from slot 5 first, the
        // search field from slot 3 second.
        super(bindingComponent, root, 0
            , (com.ixnetro.memorize.views.theme.AppView) bindings[5]
            , (com.ixnetro.memorize.views.theme.MemorizeEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.ixnetro.memorize.views.theme.DefaultColorImageView) bindings[2]
            , (com.ixnetro.memorize.views.theme.ThemeColorTextView) bindings[4]
            , (com.ixnetro.memorize.views.theme.MemorizeWebView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets bit 1 (0x2) rather than bit 0; hasPendingBindings
                // treats any nonzero value as pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Id 4 is the only variable accepted. Any other id returns false so the caller knows it
          // was not set, and a non-null value of another type throws ClassCastException in the
          // cast.
          if (4 == variableId) {
            setPresenter((MemoryDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable MemoryDetailPresenter presenter) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.viewModel = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
