/*
 * Concrete binding for a list screen layout with an ad banner, a progress indicator, a recycler
 * view and three texts. It maps views by id into seven slots and stores a FavoritesViewModel when
 * given one. Its executeBindings writes to no view, so the binding only supplies view references.
 * The dirty flag only records whether a bind pass is still outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.FavoritesViewModel;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.google.android.gms.ads.AdView;

public class MemoryListBinding extends MemoriesAdBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    /**
     * Maps view ids to binding slots 1 to 6, while slot 0 holds the root layout.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
            VIEW_IDS.put(R.id.tvDate, 1);
            VIEW_IDS.put(R.id.tvMemoryCount, 2);
            VIEW_IDS.put(R.id.rvList, 3);
            VIEW_IDS.put(R.id.adView, 4);
            VIEW_IDS.put(R.id.progress, 5);
            VIEW_IDS.put(R.id.tvEmpty, 6);
    }
    
    private final ConstraintLayout rootLayout;
    
    private long dirtyFlags = -1L;

    public MemoryListBinding(DataBindingComponent bindingComponent, View root) {
        // Uses seven slots: the root plus the six ids above. INCLUDES is null, so no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private MemoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot assigned in VIEW_IDS; for example, slot 4 is R.id.adView
        // and slot 5 is R.id.progress.
        super(bindingComponent, root, 0
            , (AdView) bindings[4]
            , (AppProgressBar) bindings[5]
            , (AppRecyclerViewNormal) bindings[3]
            , (BlackGrayColorTextView) bindings[1]
            , (DefaultColorTextView1) bindings[6]
            , (BlackGrayColorTextView) bindings[2]
        );

        this.rootLayout = ((ConstraintLayout) bindings[0]);

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and any other id returns false.
        if (4 == variableId) {
            setViewModel((FavoritesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind, so no view refreshes
     * because of it.
     */
    public void setViewModel(FavoritesViewModel favoritesViewModel) {
        this.viewModel = favoritesViewModel;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag, and no view is written.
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
        // Any nonzero value makes hasPendingBindings report true until executeBindings clears it.
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
