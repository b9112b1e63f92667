/*
 * Connects a content layout with five floating action buttons to a ReadPresenter. The constructor
 * maps nine views, builds five ClickHandler callbacks numbered 1 to 5, and then requests a first
 * bind. executeBindings attaches the listeners only when invalidateAll's bit 0x2 is set; setting
 * the presenter marks only bit 0x1. Every button calls the presenter's onFabClick with the clicked
 * view, so the view argument is all that tells the buttons apart on the presenter side.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.memory.read.ReadPresenter;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import app.callback.ClickHandler;

public class MainContentBindingImpl extends MainBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // These ids fill slots 6 to 8; the root and the five buttons come from binding tags in
        // slots 0 to 5.
        viewsWithIds.put(R.id.viewPager, 6);
        viewsWithIds.put(R.id.groupOptions, 7);
        viewsWithIds.put(R.id.adView, 8);
    }


    // callback
    private final View.OnClickListener mCallback5;
    /**
     * The wiring in executeBindings is: 1 to fabAdd, 2 to fabDelete, 3 to fabShare, 4 to fabEdit
     * and 5 to fabMore.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;

    public MainContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }

    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The argument order must match MainBinding's constructor; the five button slots are
        // passed in the order 1, 3, 4, 2, 5.
        super(bindingComponent, root, 0,
                (com.google.android.gms.ads.AdView) bindings[8],
                (ConstraintLayout) bindings[0],
                (AppFloatingActionButton) bindings[1],
                (AppFloatingActionButton) bindings[3],
                (AppFloatingActionButton) bindings[4],
                (AppFloatingActionButton) bindings[2],
                (AppFloatingActionButton) bindings[5],
                (androidx.constraintlayout.widget.Group) bindings[7],
                (ViewPager) bindings[6]);

        // Clears the binding tags read by mapBindings from the root and from each button.
        this.fabAdd.setTag(null);
        this.fabDelete.setTag(null);
        this.fabEdit.setTag(null);
        this.fabMore.setTag(null);
        this.fabShare.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);


        // listeners
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Invalidation comes last, so all five callbacks exist before the first bind attaches
        // them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setViewModel(((ReadPresenter) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ReadPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Observers of this binding are told about variable 4 before the redraw is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ReadPresenter viewModel;
        // Every case makes the same call; if no presenter has been set yet, the click is dropped.
        switch (sourceId) {
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFabClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFabClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFabClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFabClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFabClick(callbackArg_0);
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
        // For example, setViewModel after the first bind leaves dirtyFlags at 1, and 1 & 2 is
        // zero, so nothing here runs; the listeners already attached read the new presenter when a
        // click arrives.
        if ((localDirtyFlags & 0x2L) != 0) {
            this.fabAdd.setOnClickListener(this.mCallback1);
            this.fabDelete.setOnClickListener(this.mCallback2);
            this.fabEdit.setOnClickListener(this.mCallback4);
            this.fabMore.setOnClickListener(this.mCallback5);
            this.fabShare.setOnClickListener(this.mCallback3);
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
            // Only the full-invalidation bit exists for this layout's bound values, so it alone
            // triggers listener wiring.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always reports no change.
        return false;
    }
}
