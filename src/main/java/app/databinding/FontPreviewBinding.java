/*
 * Binds a font preview screen, with a close image, a custom fonts info text and a ViewPager under
 * a LinearLayout root, to the fields declared in OnboardingBinding. mapBindings fills four slots:
 * the LinearLayout root in slot 0 and the three registered ids in slots 1 to 3. No expressions are
 * bound, so the dirty flag only records whether invalidateAll has run since the last
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public class FontPreviewBinding extends OnboardingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.textCustomFontsInfo, 2);
        sViewsWithIds.put(R.id.vpPreview, 3);
    }

    public FontPreviewBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                4,
                sIncludes,
                sViewsWithIds));
    }

    private FontPreviewBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0,
                (AppCompatImageView) objArr[1],
                (LinearLayout) objArr[0],
                (DefaultColorTextView2) objArr[2],
                (ViewPager) objArr[3]
        );
        // Clears the tag the lookup read, before setRootTag attaches this binding to the root
        // view.
        this.layoutDots.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing it.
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
