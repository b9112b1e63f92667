/*
 * Binds the editor's bottom menu of twelve icons to an EditPresenter. The constructor maps a
 * fourteen-slot array, gives the container, the icons and the character-count text to the
 * superclass, tags each icon with a name string and creates one click listener per icon with its
 * own source id. On the first executeBindings after invalidateAll, each icon gets a pressed
 * background and its listener. A click then comes back through onClick, which forwards the clicked
 * view to the presenter if one is set. Setting the view model only raises a separate dirty bit, so
 * the icon setup is not repeated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.AppUiHelper;
import app.callback.ClickHandler;
import editor.EditPresenter;

public class EditorBinding2 extends MenuItemsBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the character-count text is found by id, at slot 13. Slot 0 is the container root
        // and slots 1 to 12 hold the image icons, so the array size below is 14.
        sViewsWithIds.put(R.id.tvCharWordCount, 13);
    }
    // listeners
    private final android.view.View.OnClickListener mMicListener;
    private final android.view.View.OnClickListener mMoodListener;
    private final android.view.View.OnClickListener mTagListener;
    private final android.view.View.OnClickListener mPhotoListener;
    private final android.view.View.OnClickListener mFullScreenListener;
    private final android.view.View.OnClickListener mUndoListener;
    private final android.view.View.OnClickListener mLocationListener;
    private final android.view.View.OnClickListener mCategoryListener;
    private final android.view.View.OnClickListener mTextColorListener;
    private final android.view.View.OnClickListener mMarkdownListener;
    private final android.view.View.OnClickListener mAttachListener;
    private final android.view.View.OnClickListener mRedoListener;

    public EditorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EditorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the icons in its own parameter order, not in slot order: slot 12
        // comes first and slot 1 comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.container.setTag(null);
        // Each icon gets a name string as its tag. That same view is what onClick hands to the
        // presenter, so the tag travels with every click from that icon.
        this.icon1.setTag("attach_options");
        this.icon2.setTag("category");
        this.icon3.setTag("full_screen");
        this.icon4.setTag("location");
        this.icon5.setTag("markdown");
        this.icon6.setTag("mic");
        this.icon7.setTag("mood");
        this.icon8.setTag("photo");
        this.icon9.setTag("redo");
        this.icon10.setTag("tag");
        this.icon11.setTag("text_color");
        this.icon12.setTag("undo");
        this.setRootTag(root);
        // listeners
        mMicListener = new ClickHandler(this, 11);
        mMoodListener = new ClickHandler(this, 9);
        mTagListener = new ClickHandler(this, 7);
        mPhotoListener = new ClickHandler(this, 5);
        mFullScreenListener = new ClickHandler(this, 3);
        mUndoListener = new ClickHandler(this, 1);
        mLocationListener = new ClickHandler(this, 10);
        mCategoryListener = new ClickHandler(this, 8);
        mTextColorListener = new ClickHandler(this, 6);
        mMarkdownListener = new ClickHandler(this, 4);
        mAttachListener = new ClickHandler(this, 12);
        mRedoListener = new ClickHandler(this, 2);
        // Called last, after the listeners exist, because the rebind it schedules attaches them to
        // the icons.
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
        // Id 5 selects the view model. Any other id returns false and nothing is stored.
        if (5 == variableId) {
            setViewModel((EditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EditPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        // viewModel
        EditPresenter viewModel = this.viewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Every case makes the same call, so the presenter can tell which icon was clicked only
        // from the view argument. While no presenter is set, every click is ignored.
        switch(sourceId) {
            case 11: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 9: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 10: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 12: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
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
                // Sets exactly bit 0x2 and discards any pending 0x1 (a pending 0x1 becomes 0x2),
                // so the next executeBindings runs the one-time icon setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, then works on the copy. A flag raised
        // while binding is in progress therefore stays set for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after invalidateAll the copy is 0x2, so the setup runs. After only setViewModel
        // the copy is 0x1, and 0x1 & 0x2 is 0, so nothing is redone. Each icon is paired with the
        // listener named like its tag; for example, icon1, tagged attach_options, gets
        // mAttachListener.
        if ((dirtyFlags & 0x2L) != 0) {

                // Each icon makes its own call to getPressedDarkDrawable with the root view's
                // context, rather than sharing one returned drawable.
                ViewBindingAdapter.setBackground(
                    this.icon1,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon1.setOnClickListener(mAttachListener);
                ViewBindingAdapter.setBackground(
                    this.icon2,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon2.setOnClickListener(mCategoryListener);
                ViewBindingAdapter.setBackground(
                    this.icon3,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon3.setOnClickListener(mFullScreenListener);
                ViewBindingAdapter.setBackground(
                    this.icon4,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon4.setOnClickListener(mLocationListener);
                ViewBindingAdapter.setBackground(
                    this.icon5,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon5.setOnClickListener(mMarkdownListener);
                ViewBindingAdapter.setBackground(
                    this.icon6,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon6.setOnClickListener(mMicListener);
                ViewBindingAdapter.setBackground(
                    this.icon7,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon7.setOnClickListener(mMoodListener);
                ViewBindingAdapter.setBackground(
                    this.icon8,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon8.setOnClickListener(mPhotoListener);
                ViewBindingAdapter.setBackground(
                    this.icon9,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon9.setOnClickListener(mRedoListener);
                ViewBindingAdapter.setBackground(
                    this.icon10,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon10.setOnClickListener(mTagListener);
                ViewBindingAdapter.setBackground(
                    this.icon11,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon11.setOnClickListener(mTextColorListener);
                ViewBindingAdapter.setBackground(
                    this.icon12,
                    AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
                this.icon12.setOnClickListener(mUndoListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
