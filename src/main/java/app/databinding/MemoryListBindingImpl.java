/*
 * Binds the memory list layout. The constructor maps nine slots, clears the binding tags of the
 * root, checkbox and count text, and calls invalidateAll, which sets bit 0x2 and requests a
 * rebind. When executeBindings sees that bit, it gives the checkbox and count text a pressed-state
 * dark background from AppUiHelper. The ThrowbackViewModel accepted under id 4 is stored but feeds
 * no expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import viewmodel.ThrowbackViewModel;
import app.util.AppUiHelper;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppCheckbox;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;

public class MemoryListBindingImpl extends MemoryListBinding2 {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x2 before the first
     * rebind.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.tvDate, 4);
        viewIdMap.put(R.id.tvMemoryCount, 5);
        viewIdMap.put(R.id.rvMemories, 6);
        viewIdMap.put(R.id.adView, 7);
        viewIdMap.put(R.id.tvEmpty, 8);
    }

    public MemoryListBindingImpl(DataBindingComponent component, View view) {
        // Slot 0 is the root and slots 3 to 8 come from viewIdMap. Slots 1 and 2 have no map
        // entry, so mapBindings fills them from layout binding tags; they hold the checkbox and
        // the count text.
        this(component, view, mapBindings(component, view, 9, bindingComponent, viewIdMap));
    }

    private MemoryListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order. mainView takes slot 3, the divider id,
        // and emptyText takes slot 8.
        super(component, view, 0, (AdView) bindings[7], (AppView) bindings[3], (AppRecyclerViewNormal) bindings[6], (AppCheckbox) bindings[1], (BlackGrayColorTextView) bindings[4], (DefaultColorTextView1) bindings[8], (DefaultColorTextView2) bindings[2], (BlackGrayColorTextView) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        checkBox.setTag(null);
        countText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((ThrowbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ThrowbackViewModel viewModel) {
        // Stores the model only. No dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the local copy is 0x2, and 0x2 & 0x2 is nonzero, so both
        // backgrounds are set. A later pass with no new invalidation reads 0 and does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setBackground(checkBox, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(countText, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
