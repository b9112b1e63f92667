/*
 * Binds the memory editor screen with an EditPresenter as view model: two text fields, two action
 * buttons, an image, two scroll rows, a divider and three included layouts. setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then reads and clears
 * those bits, colours backgrounds from the presenter's primary colour, hands the presenter to each
 * included binding and runs their passes. Clicks on the buttons and the image arrive at onClick
 * with a ClickHandler id and are forwarded to the presenter.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.callback.ClickHandler;
import app.util.AppUiHelper;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.ixnetro.memorize.views.theme.ThemeScrollView;
import editor.EditPresenter;

public class MemoryEditorBinding extends EditorScreenBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the three included layouts: which slot each one fills and under which parent slot
     * it sits.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout root;
    /**
     * These three listeners share this class as callback and differ only by the id ClickHandler
     * hands back to onClick: tag is 1, memory is 2, title is 3.
     */
    private final View.OnClickListener titleClickListener;
    private final View.OnClickListener tagClickListener;
    private final View.OnClickListener memoryClickListener;
    private final ToolbarBinding toolbarLayout;
    private final MenuItemsBinding bottomOptionsLayout;
    private final IconToolbarBinding mdOptionsLayout;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind. The initial -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public MemoryEditorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root, 1 to 6 have no id entry, 7 to 9 hold included bindings and
        // 10 to 14 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));}

    private MemoryEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MemorizeEditText) bindings[14]
                , (MemorizeEditText) bindings[12]
                , (AppFloatingActionButton) bindings[3]
                , (AppFloatingActionButton) bindings[4]
                , (HorizontalScrollView) bindings[2]
                , (HorizontalScrollView) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (FrameLayout) bindings[11]
                , (ThemeScrollView) bindings[10]
                , (View) bindings[6]
                , (AppView) bindings[13]
        );

        // These views have no id entry, so mapBindings located them through their layout tags,
        // which are cleared once the references are held.
        fabFirst.setTag(null);
        fabSecond.setTag(null);

        scrollViewFirst.setTag(null);
        scrollViewSecond.setTag(null);

        imageView.setTag(null);

        this.toolbarLayout = (ToolbarBinding) bindings[7];
        this.setContainedBinding(this.toolbarLayout);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        this.bottomOptionsLayout = (MenuItemsBinding) bindings[8];
        this.setContainedBinding(this.bottomOptionsLayout);

        this.mdOptionsLayout = (IconToolbarBinding) bindings[9];
        this.setContainedBinding(this.mdOptionsLayout);

        divider.setTag(null);

        setRootTag(root);

        // ClickHandler receives this binding and an id, and later passes that id back to onClick
        // to tell the sources apart.
        this.titleClickListener = new ClickHandler(this, 3);
        this.tagClickListener = new ClickHandler(this, 1);
        this.memoryClickListener = new ClickHandler(this, 2);

        // Must come after the three included bindings are assigned, because invalidateAll calls
        // invalidateAll on each of them.
        invalidateAll();}


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;}}
        // The included bindings are checked after the lock is released; a pending change in any of
        // them makes this binding pending too.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;}
        if (this.bottomOptionsLayout.hasPendingBindings()) {
            return true;}
        if (this.mdOptionsLayout.hasPendingBindings()) {
            return true;}
        return false;}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit and drops a pending 0x1. Every 0x1 test in
            // executeBindings also tests 0x2, so the view model is still bound.
            dirtyFlags = 2L;}
        this.toolbarLayout.invalidateAll();
        this.bottomOptionsLayout.invalidateAll();
        this.mdOptionsLayout.invalidateAll();
        requestRebind();}

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        boolean variableSet = true;

        // Only variable id 4 is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        if (4 == variableId) {setViewModel((EditPresenter) value);}
        else {variableSet = false;}

        return variableSet;
    }

    public void setViewModel(EditPresenter viewModel) {

        this.viewModel = viewModel;

        synchronized (this) {
            // ORs in 0x1 so a pending full rebind is kept; for example, flags of 0x2 become 0x3.
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and reset under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass and is not lost.
            this.dirtyFlags = 0L;}

        EditPresenter viewModel = this.viewModel;

        int viewModelPrimaryColor = 0;
        Drawable selectDrawable = null;

        // With flags of 0x1 (only setViewModel since the last pass), this branch and the colour
        // updates below run. The 0x2 branches do not, so listeners and the pressed drawable are
        // not reapplied. A null view model leaves the colour at 0.
        if ((dirtyFlags & 0x03) != 0L) {

            if (viewModel != null) {
                viewModelPrimaryColor = viewModel.getPrimaryColor();
            }
        }

        if ((dirtyFlags & 0x02) != 0L) {
            // The pressed drawable depends only on the context, so it is built only on a full
            // rebind.
            selectDrawable = AppUiHelper.getPressedDrawableAlt( getRoot().getContext());}

        // update view
        if ((dirtyFlags & 0x02) != 0L) {
            this.fabFirst.setOnClickListener(memoryClickListener);
            this.fabSecond.setOnClickListener(titleClickListener);
            ViewBindingAdapter.setBackground(imageView, selectDrawable);
            this.imageView.setOnClickListener(tagClickListener);
        }

        // update view
        if ((dirtyFlags & 0x03) != 0L) {

            ViewBindingAdapter.setBackground(scrollViewFirst, Converters.convertColorToDrawable(viewModelPrimaryColor));
            ViewBindingAdapter.setBackground(scrollViewSecond, Converters.convertColorToDrawable(viewModelPrimaryColor));

            // Each included binding gets the same presenter, possibly null. Their own passes run
            // in the executeBindingsOn calls that follow, so they see this presenter in the same
            // pass.
            this.toolbarLayout.setViewModel(viewModel);
            this.bottomOptionsLayout.setViewModel(viewModel);
            this.mdOptionsLayout.setViewModel(viewModel);

            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(viewModelPrimaryColor));}

        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.bottomOptionsLayout);
        executeBindingsOn(this.mdOptionsLayout);}

    static {

        // Sized to the fifteen slots. Each setIncludes names the parent slot, the included
        // layout's tag name, the slot its binding fills and its layout resource. For example,
        // parent slot 2, scrollViewFirst, holds layout_editor_bottom_options as slot 8.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0
                , new String[]{"layout_edit_toolbar"}
                , new int[]{7}
                , new int[]{com.ixnetro.memorize.R.layout.layout_edit_toolbar}
        );
        includes.setIncludes(2
                , new String[]{"layout_editor_bottom_options"}
                , new int[]{8}
                , new int[]{com.ixnetro.memorize.R.layout.layout_editor_bottom_options}
        );
        includes.setIncludes(5
                , new String[]{"layout_editor_md_options"}
                , new int[]{9}
                , new int[]{com.ixnetro.memorize.R.layout.layout_editor_md_options}
        );

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixnetro.memorize.R.id.svMemory, 10);
        viewsWithIds.put(com.ixnetro.memorize.R.id.layoutTitle, 11);
        viewsWithIds.put(com.ixnetro.memorize.R.id.etTitle, 12);
        viewsWithIds.put(com.ixnetro.memorize.R.id.viewTitleDivider, 13);
        viewsWithIds.put(com.ixnetro.memorize.R.id.etMemory, 14);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // Cases 1 to 3 match the ids given to the tag, memory and title listeners. Each case reads
        // viewModel once into a local, does nothing if it is null, and otherwise passes the
        // clicked view to onEditMenuClicked2. Any other id is ignored.
        switch (sourceId) {

            case 1: {

                EditPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;

                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }

            case 2: {

                EditPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;

                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }

            case 3: {

                EditPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;

                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditMenuClicked2(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
