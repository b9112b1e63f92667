/*
 * Connects sixteen markdown option icons and a toolbar layout, held in a seventeen-slot bindings
 * array, to an EditPresenter. The constructor tags each icon, builds one ClickHandler per option
 * with ids 1 to 16, and then calls invalidateAll. The first executeBindings pass installs
 * backgrounds and listeners. Clicks arrive in onClick, which reads the current view model at click
 * time, so the view model can be set or replaced without rewiring listeners. Two dirty bits share
 * one long field guarded by the instance lock: 0x2 drives the icon setup and 0x1 records view
 * model changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.callback.ClickHandler;
import editor.EditPresenter;
import app.util.AppUiHelper;

/**
 * Binds the markdown toolbar. Every option icon gets the same pressed background and a listener
 * that forwards the click to the view model's onEditorOptionClicked2.
 */
public class MarkdownToolbarBinding extends IconToolbarBinding implements ClickHandler.ClickCallback{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because none of the seventeen views is located through an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final View.OnClickListener inlineCodeClickListener;
    private final View.OnClickListener italicClickListener;
    private final View.OnClickListener horizontalRulesClickListener;
    private final View.OnClickListener paragraphClickListener;
    private final View.OnClickListener strikeThroughClickListener;
    private final View.OnClickListener header5ClickListener;
    private final View.OnClickListener header3ClickListener;
    private final View.OnClickListener blockQuoteClickListener;
    private final View.OnClickListener header1ClickListener;
    private final View.OnClickListener boldClickListener;
    private final View.OnClickListener orderListClickListener;
    private final View.OnClickListener consoleCodeClickListener;
    private final View.OnClickListener header6ClickListener;
    private final View.OnClickListener unorderListClickListener;
    private final View.OnClickListener header4ClickListener;
    private final View.OnClickListener header2ClickListener;
    /**
     * The value -1 sets both flag bits and all others, so the binding counts as pending until the
     * first pass clears it.
     */
    private long mDirtyFlags = -1;

    public MarkdownToolbarBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // The array size is 17: slots 0 to 16 hold the toolbar layout and the sixteen icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MarkdownToolbarBinding(DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   Object[] bindings) {
        // All sixteen icons share the type AppCompatImageView, so a swapped pair of slots passes
        // every cast. Only the position in this list, which is not sorted by slot, decides which
        // field each view lands in.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.ixnetro.memorize.views.theme.AppLinearLayout) bindings[0]
        );
        // Each icon gets a string tag naming its markdown option, and the tag travels with the
        // view passed to onEditorOptionClicked2. The field names and the options differ: backIcon
        // carries block quote, shareIcon carries bold, deleteIcon carries console code and
        // editIcon carries header 1. Only the toolbar layout's tag is cleared.
        this.backIcon.setTag("img_block_quote");
        this.shareIcon.setTag("img_bold");
        this.deleteIcon.setTag("img_console_code");
        this.editIcon.setTag("img_header1");
        this.header2Icon.setTag("img_header2");
        this.header3Icon.setTag("img_header3");
        this.header4Icon.setTag("img_header4");
        this.header5Icon.setTag("img_header5");
        this.header6Icon.setTag("img_header6");
        this.horizontalRulesIcon.setTag("img_horizontal_rules");
        this.inlineCodeIcon.setTag("img_inline_code");
        this.italicIcon.setTag("img_italic");
        this.orderListIcon.setTag("img_order_list");
        this.paragraphIcon.setTag("img_paragraph");
        this.strikeThroughIcon.setTag("img_strike_through");
        this.unorderListIcon.setTag("img_unorder_list");
        this.toolbarLayout.setTag(null);
        // Stores this binding on the root view so it can later be recovered from that view.
        setRootTag(root);
        // listeners
        inlineCodeClickListener = new ClickHandler(this, 15);
        // The ids 1 to 16 given to these sixteen ClickHandlers are exactly the values the onClick
        // switch accepts, one distinct id per option.
        italicClickListener = new ClickHandler(this, 5);
        horizontalRulesClickListener = new ClickHandler(this, 13);
        paragraphClickListener = new ClickHandler(this, 3);
        strikeThroughClickListener = new ClickHandler(this, 12);
        header5ClickListener = new ClickHandler(this, 10);
        header3ClickListener = new ClickHandler(this, 8);
        blockQuoteClickListener = new ClickHandler(this, 16);
        header1ClickListener = new ClickHandler(this, 6);
        boldClickListener = new ClickHandler(this, 4);
        orderListClickListener = new ClickHandler(this, 2);
        consoleCodeClickListener = new ClickHandler(this, 14);
        header6ClickListener = new ClickHandler(this, 11);
        unorderListClickListener = new ClickHandler(this, 1);
        header4ClickListener = new ClickHandler(this, 9);
        header2ClickListener = new ClickHandler(this, 7);
        // Runs after every listener field is assigned, because the rebind it schedules installs
        // those listeners on the icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x2 bit and drops any pending 0x1. executeBindings acts on 0x2 alone,
            // so this is what triggers the full background and listener setup.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while either bit is set, for example 0x2 after the constructor or 0x1 after
        // setViewModel, until executeBindings resets the field to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted and routed through setViewModel. A non-EditPresenter
        // value for id 4 throws ClassCastException, and any other id returns false without storing
        // anything.
        if (4 == variableId) {
            setViewModel((EditPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditPresenter ViewModel) {
        // The field is written before the dirty bit and the rebind request, so any click handled
        // afterwards sees the new view model. Null is allowed and makes clicks do nothing.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 4, the id setVariable maps
        // to the view model, changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during the pass sets
        // bits for the next pass instead of being lost. Example: after the constructor the copy is
        // 0x2, so all sixteen icons are set up. After setViewModel alone the copy is 0x1, 0x1 &
        // 0x2 is 0, and nothing is reapplied.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The pressed drawable is requested in a separate call for each icon, using the root
            // view's context. The listener paired with each icon matches its tag, not its field
            // name.
            ViewBindingAdapter.setBackground(this.backIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.backIcon.setOnClickListener(blockQuoteClickListener);
            ViewBindingAdapter.setBackground(this.shareIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.shareIcon.setOnClickListener(boldClickListener);
            ViewBindingAdapter.setBackground(this.deleteIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.deleteIcon.setOnClickListener(consoleCodeClickListener);
            ViewBindingAdapter.setBackground(this.editIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.editIcon.setOnClickListener(header1ClickListener);
            ViewBindingAdapter.setBackground(this.header2Icon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.header2Icon.setOnClickListener(header2ClickListener);
            ViewBindingAdapter.setBackground(this.header3Icon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.header3Icon.setOnClickListener(header3ClickListener);
            ViewBindingAdapter.setBackground(this.header4Icon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.header4Icon.setOnClickListener(header4ClickListener);
            ViewBindingAdapter.setBackground(this.header5Icon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.header5Icon.setOnClickListener(header5ClickListener);
            ViewBindingAdapter.setBackground(this.header6Icon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.header6Icon.setOnClickListener(header6ClickListener);
            ViewBindingAdapter.setBackground(this.horizontalRulesIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.horizontalRulesIcon.setOnClickListener(horizontalRulesClickListener);
            ViewBindingAdapter.setBackground(this.inlineCodeIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.inlineCodeIcon.setOnClickListener(inlineCodeClickListener);
            ViewBindingAdapter.setBackground(this.italicIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.italicIcon.setOnClickListener(italicClickListener);
            ViewBindingAdapter.setBackground(this.orderListIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.orderListIcon.setOnClickListener(orderListClickListener);
            ViewBindingAdapter.setBackground(this.paragraphIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.paragraphIcon.setOnClickListener(paragraphClickListener);
            ViewBindingAdapter.setBackground(this.strikeThroughIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.strikeThroughIcon.setOnClickListener(strikeThroughClickListener);
            ViewBindingAdapter.setBackground(this.unorderListIcon, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.unorderListIcon.setOnClickListener(unorderListClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // every option (ids 1 to 16) forwards its click to the view model
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EditPresenter viewModel = this.viewModel;

                // Checking the local copy means a concurrent setViewModel(null) between the check
                // and the call cannot cause a NullPointerException. With no view model set, the
                // click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEditorOptionClicked2(callbackArg_0);
                }
                break;
            }
            // Ids outside 1 to 16 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered: the constructor passes 0 as
        // the local field count.
        return false;
    }
}
