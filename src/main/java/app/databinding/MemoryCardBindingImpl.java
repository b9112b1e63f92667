package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

import app.binding.adapters.BindingAdapters;
import app.binding.adapters.ColorFactory;
import app.util.AppUiHelper;

public class MemoryCardBindingImpl extends AppViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is not in this table; the icon there is found by its binding tag, which the
        // constructor clears.
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.textLocation, 3);
        sViewsWithIds.put(R.id.textMemoryCount, 4);
    }

    private final ConstraintLayout rootLayout;

    public MemoryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root, 1 for the icon, and 2 to 4 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private MemoryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[3]
            , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[4]
            , (com.ixnetro.memorize.views.theme.AppView) bindings[2]
        );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        t();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void i() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under one lock so that a t() arriving mid-pass is not lost; it
            // sets 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three view updates run together and only on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackground(this.iconView, AppUiHelper.getCardDrawable(q().getContext()));
            BindingAdapters.setBackground(this.rootLayout, AppUiHelper.getPressedDrawable(q().getContext()));
            // image tint lists exist from API 21 on
            if (p() >= 21) {
                // The tint uses the background color, drawn over the card drawable set as the
                // icon's background above.
                this.iconView.setImageTintList(ColorFactory.toColorStateList(AppUiHelper.getBackgroundColor(q().getContext())));
            }
        }
    }

    @Override
    public boolean r() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void t() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        z();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
