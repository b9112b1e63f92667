/*
 * Binds a page with a FrameLayout root, a toolbar, a web view and an ad view to the
 * ToolbarWebBaseBinding fields. The constructor maps four slots, hands three to the base class and
 * ends with invalidateAll(), which sets bit 0x1 and schedules a rebind. executeBindings() binds
 * nothing and only clears the bits. It does so under the same lock that hasPendingBindings()
 * takes, so neither sees a half-written long.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class WebPageBindingImpl extends ToolbarWebBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }

    private final FrameLayout rootLayout;

    public WebPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, and the toolbar, web view and ad view at 1, 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class parameters run ad view, toolbar, web view, so slot 3 is passed first.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[3]
            , (com.ixnetro.memorize.views.theme.AppToolbar) bindings[1]
            , (com.ixnetro.memorize.views.theme.MemorizeWebView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Set after super(...) returns; the invalidateAll() call at the end of the constructor replaces it with
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is no change to handle.
        return false;
    }
}
