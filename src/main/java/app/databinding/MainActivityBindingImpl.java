/*
 * Drives the main activity binding through dirty flags and numbered click callbacks. The
 * constructor maps eight views, creates two ClickHandler instances with ids 1 and 2, and then
 * requests a first bind. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears both bits under a lock, recolours the bars when either bit is set, and attaches
 * listeners only on a full invalidation. onClick reads the current presenter at click time, so
 * replacing the presenter needs no new listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseViewModel;
import app.util.AppUiHelper;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.di.main.MemoryEditorPresenter;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.tabs.TabLayout;
import app.callback.ClickHandler;

/**
 * Binds the main activity layout to a MemoryEditorPresenter. The app bar and bottom bar take the
 * bar colour that the toolbar takes, and both action buttons forward clicks to the presenter.
 */
public class MainActivityBindingImpl extends MainActivityBinding2 implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;

    /**
     * mCallback2 is attached to fab and mCallback1 to fabSecondary, so the ids do not follow the
     * field order.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // These ids fill slots 5 to 7; the other five views are found by their binding tags in
        // slots 0 to 4.
        viewsWithIds.put(R.id.toolbar, 5);
        viewsWithIds.put(R.id.tabLayout, 6);
        viewsWithIds.put(R.id.viewPager, 7);
    }

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the coordinator root, slots 1 and 2 are the bars, and slot 4 is fab while slot
        // 3 is fabSecondary.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (BottomAppBar) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (AppFloatingActionButton) bindings[4]
                , (AppFloatingActionButton) bindings[3]
                , (TabLayout) bindings[6]
                , (AppToolbar) bindings[5]
                , (ViewPager) bindings[7]);
        this.appBar.setTag(null);
        this.bottomBar.setTag(null);
        this.coordinator.setTag(null);
        this.fab.setTag(null);
        this.fabSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // The handlers are built before invalidateAll, so the first executeBindings attaches
        // listeners that are not null. Each handler is given this binding and an id that onClick
        // branches on.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false without changing state.
        if (4 == variableId) {
            setViewModel((MemoryEditorPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MemoryEditorPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // notifyPropertyChanged(4) tells listeners registered on this binding that variable 4 has
        // a new value, before the redraw is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        MemoryEditorPresenter viewModel;
        // Both ids make the same call and pass the clicked view; a click that comes before any
        // presenter is set is dropped by the null check.
        switch (sourceId) {
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFabClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFabClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // The bars take the toolbar's colour (AppUiHelper.getBackgroundColor). With a null model
        // the colour stays 0.
        BaseViewModel viewModel = this.viewModel;
        int primaryColor = 0;

        // For example, setViewModel after the first bind leaves dirtyFlags at 1, so 1 & 3
        // recolours the bars, while 1 & 2 is zero and the listeners stay as they are.
        if ((localDirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                primaryColor = AppUiHelper.getBackgroundColor(getRoot().getContext());
            }
        }
        if ((localDirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(primaryColor));
            this.bottomBar.setBackgroundTint(Converters.convertColorToColorStateList(primaryColor));
        }
        // Listeners are attached only on a full invalidation; because onClick reads the presenter
        // when the click happens, a new presenter needs no reattachment.
        if ((localDirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(this.mCallback2);
            this.fabSecondary.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, and this bit also enables the colour branch
            // through mask 0x3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so field changes never cause a rebind.
        return false;
    }
}
