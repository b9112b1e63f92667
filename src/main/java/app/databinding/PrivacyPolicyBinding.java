/*
 * Binds a privacy policy screen, a close image, a web view and an ad view under a FrameLayout
 * root, to the fields declared in PrivacyPolicyFragmentBinding. The view tree is mapped once into
 * four slots, with the root in slot 0 kept as mRoot. Nothing is bound by expression, so
 * executeBindings only clears the flag invalidateAll sets. This class puts no content into the web
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.MemorizeWebView;
import com.google.android.gms.ads.AdView;

public class PrivacyPolicyBinding extends PrivacyPolicyFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final FrameLayout mRoot;

    static {
        sViewsWithIds.put(R.id.ivPrivacyPolicyClose, 1);
        sViewsWithIds.put(R.id.webViewPrivacyPolicy, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }

    public PrivacyPolicyBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                4,
                sIncludes,
                sViewsWithIds));
    }

    private PrivacyPolicyBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Arguments run ad view (3), close image (1), web view (2), following the superclass
        // parameter order rather than slot order.
        super(component, view, 0, (AdView) objArr[3],
                (AppCompatImageView) objArr[1],
                (MemorizeWebView) objArr[2]
        );
        this.mRoot = (FrameLayout) objArr[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
