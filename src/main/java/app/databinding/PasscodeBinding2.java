/*
 * Binds the passcode screen to a PasscodePresenter. A close image and a title view each get a
 * click listener: the close image asks the presenter to handle back, and the title reports the
 * screen as unlocked. The constructor maps a four-slot array, clears the layout tags and creates
 * both listeners, and the first executeBindings after invalidateAll attaches them. Clicks read the
 * presenter at click time and are dropped while none is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.passcode.PasscodePresenter;
import com.ixnetro.memorize.R;
import app.callback.ClickHandler;

public class PasscodeBinding2 extends PasscodeBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the passcode view is found by id, at slot 3. The close image (slot 1) and the title
        // text (slot 2) are found without id entries, and slot 0 is the root.
        sViewsWithIds.put(R.id.passcodeView, 3);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    /**
     * Held only by this class. The superclass receives the passcode view and the title text but
     * not this image.
     */
    private final androidx.appcompat.widget.AppCompatImageView closeImage;
    // listeners
    private final android.view.View.OnClickListener mOnClickListener1;
    private final android.view.View.OnClickListener mOnClickListener2;

    public PasscodeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PasscodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetro.memorize.views.passcode.PasscodeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (AppCompatImageView) bindings[1];
        this.closeImage.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        // listeners
        mOnClickListener1 = new ClickHandler(this, 1);
        mOnClickListener2 = new ClickHandler(this, 2);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 selects the view model. Any other id returns false.
        if (4 == variableId) {
            setViewModel((PasscodePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PasscodePresenter ViewModel) {
        // Stores the presenter, raises bit 0x1 and notifies property 4, the id setVariable
        // accepts. executeBindings tests only bit 0x2, so this does not reattach the listeners;
        // they pick up the new presenter on the next click.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        // viewModel
        PasscodePresenter viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Example: a tap on the close image arrives as sourceId 1 and calls handleBackPress. If
        // viewModel is null, the tap does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleBackPress();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUnlocked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when invalidateAll has set 0x2, which the constructor does once. Flags of 0x3
        // (invalidated, then view model set) still pass, while 0x1 alone does not.
        if ((dirtyFlags & 0x2L) != 0) {

                this.closeImage.setOnClickListener(mOnClickListener1);
                this.titleView.setOnClickListener(mOnClickListener2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
