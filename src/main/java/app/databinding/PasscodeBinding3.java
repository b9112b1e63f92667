/*
 * Binds a passcode screen to a PasscodePresenter and routes two clicks to it. The constructor maps
 * four views, builds two ClickHandler listeners that carry source ids 1 and 2, and calls
 * invalidateAll. Its bit 0x2 makes executeBindings attach those listeners to the icon and title
 * views. A click reaches onClick, which reads the presenter at that moment, so replacing the
 * presenter through setViewModel needs no new listeners. setViewModel sets only bit 0x1, and
 * executeBindings does not act on that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.passcode.PasscodeView;

import app.callback.ClickHandler;

public class PasscodeBinding3 extends PasscodeBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the passcode view is mapped by id, to slot 3. The icon in slot 1 and the title in
        // slot 2 are filled without this map.
        sViewsWithIds.put(R.id.passcodeView, 3);
    }
    // views
    private final FrameLayout rootLayout;
    private final AppCompatImageView showPasswordIcon;
    private final View.OnClickListener showPasswordListener;
    private final View.OnClickListener submitListener;

    private long mDirtyFlags = -1;

    public PasscodeBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PasscodeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PasscodeView) bindings[3]
                , (AppCompatTextView) bindings[2]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showPasswordIcon = (AppCompatImageView) bindings[1];
        this.showPasswordIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        showPasswordListener = new ClickHandler(this, 1);
        submitListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // binding variable id of the view model
        if (4 == variableId) {
            // A value at id 4 that is not a PasscodePresenter throws ClassCastException; other ids
            // return false.
            setViewModel((app.passcode.PasscodePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.passcode.PasscodePresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4, the same id that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                app.passcode.PasscodePresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no presenter set, the click is dropped without effect.
                if (viewModelJavaLangObjectNull) {
                    // Source id 1 belongs to the icon from slot 1, the showPasswordIcon field, so
                    // a click on that icon runs handleBackPress.
                    viewModel.handleBackPress();
                }
                break;
            }
            case 2: {
                // viewModel
                app.passcode.PasscodePresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 2 belongs to the title view, so clicking it runs onUnlocked.
                    viewModel.onUnlocked();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2. Listeners are attached on the first pass and after later
        // invalidations, not when only the presenter changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.showPasswordIcon.setOnClickListener(showPasswordListener);
            this.titleView.setOnClickListener(submitListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
