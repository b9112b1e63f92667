/*
 * Binds a pattern-lock layout to a PatternPresenter and routes one click to it. A ClickHandler
 * with source id 1 is attached to the hint text, and onClick calls the presenter's onDetach.
 * setPresenter, or setVariable with id 4, stores the presenter in the inherited viewModel field
 * and marks bit 0x1, while invalidateAll marks bit 0x2. executeBindings attaches the listener only
 * when bit 0x2 is set. Because the click reads the presenter at the moment it happens, replacing
 * the presenter needs no re-attach.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.lock.pattern.PatternPresenter;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.pattern.PatternLockView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

public class FingerprintPatternBinding extends PatternLockBinding implements ClickHandler.ClickCallback {

    private final View.OnClickListener mCallback;
    private final ConstraintLayout mRootLayout;
    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means a full rebind. The starting value of
     * -1 keeps hasPendingBindings true until invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    public FingerprintPatternBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are used: 0 is the root layout, 1 is the hint text, which has no entry in
        // VIEWS_WITH_IDS, and 2 to 4 come from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private FingerprintPatternBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (PatternLockView) bindings[4], (DefaultColorTextView1) bindings[2], (ThemeColorTextView) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The hint text is the view that receives mCallback in executeBindings.
        this.hintText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists by the time the first pass attaches
        // it.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 4 is the presenter; any other id returns false and leaves this binding unchanged.
        if (4 == variableId) {
            setPresenter((PatternPresenter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(PatternPresenter presenter) {
        this.viewModel = presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Announces the change for id 4, and requestRebind schedules a pass. That pass sees only
        // bit 0x1, so it sets no views.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PatternPresenter viewModel = this.viewModel;
        boolean viewModelNonNull = (viewModel != null);
        if (viewModelNonNull) {
            viewModel.onDetach();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means flags raised during the pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After the constructor the flags are 0x2, so the listener is attached. After a later
        // setPresenter they are 0x1, and 0x1 & 0x2 is 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.hintText.setOnClickListener(this.mCallback);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // These ids fill slots 2 to 4, which must match the casts in the constructor.
        SparseIntArray sIncludes = new SparseIntArray();
        sIncludes.put(R.id.tvDrawPattern, 2);
        sIncludes.put(R.id.ivFingerprint, 3);
        sIncludes.put(R.id.pvDrawPattern, 4);

        VIEWS_WITH_IDS = sIncludes;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }
}
