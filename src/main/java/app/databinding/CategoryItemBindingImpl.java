/*
 * Binds a category row layout: it resolves the row's views, then gives one image and the root
 * layout pressed-state background drawables whenever the binding is fully invalidated.
 * Construction maps the views into an array, passes them to the inherited constructor, and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings later consumes that
 * bit. The layout declares no variables, so applying the backgrounds is the only work a rebind
 * does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.AppUiHelper;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.ThemeImageView;

public class CategoryItemBindingImpl extends BaseIconsBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1 before any
     * rebind runs.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivCategory, 2);
        viewIdMap.put(R.id.tvCategory, 3);
        viewIdMap.put(R.id.ivSelect, 4);
    }

    public CategoryItemBindingImpl(DataBindingComponent component, View view) {
        // Five slots: 0 is the root and 2 to 4 come from viewIdMap. Slot 1 has no map entry, so
        // mapBindings fills it from the view's binding tag.
        this(component, view, mapBindings(component, view, 5, bindingComponent, viewIdMap));
    }

    private CategoryItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[2], (ThemeImageView) bindings[1], (ThemeImageView) bindings[4], (DefaultColorTextView1) bindings[3]);
        firstImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is cleared under the lock and only the local copy is tested, so an
        // invalidateAll that lands during this pass is kept for the next pass rather than lost.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setBackground(firstImage, AppUiHelper.getPressedDrawableAltDark(getRoot().getContext()));
            ViewBindingAdapter.setBackground(rootLayout, AppUiHelper.getPressedDrawable(getRoot().getContext()));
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
