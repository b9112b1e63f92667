/*
 * Binds a page with a LinearLayout root, a close icon and a web view to the WebViewBaseBinding
 * fields. The constructor maps three view slots, passes two to the base class and ends with
 * invalidateAll(), which sets bit 0x1 and schedules a rebind. With no variables or observed
 * fields, executeBindings() only clears the bits. So hasPendingBindings() reports true only
 * between an invalidateAll() and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public class PrivacyPolicyBindingImpl extends WebViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivPrivacyPolicyClose, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    private final LinearLayout rootLayout;

    public PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, and the close icon and web view at 1 and 2 as mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ixnetro.memorize.views.theme.MemorizeWebView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag() stores this binding on the root view.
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
     * All bits stay set until the constructor's invalidateAll() call lowers the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
