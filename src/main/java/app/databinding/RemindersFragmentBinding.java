/*
 * Binds a reminders list screen to a RemindersPresenter. setViewModel stores the presenter, and a
 * ClickHandler created in the constructor routes taps on the add button to onClick, which calls
 * addReminder on whatever presenter is set at that moment. executeBindings acts only on a full
 * rebind, when it attaches the click listener and gives the checkbox and two text views
 * pressed-state backgrounds. The presenter bit is recorded but drives no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnetro.memorize.R;

import app.util.AppUiHelper;
import app.callback.ClickHandler;
import reminders.RemindersPresenter;

public class RemindersFragmentBinding extends ListBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions take slots 5 to 7, bound views found by their layout
        // tags fill slots 1 to 4, and slot 0 is the root. That makes the 8 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.rvReminders, 5);
        sViewsWithIds.put(R.id.tvEmpty, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickListener;

    // 0x1: view model changed, 0x2: full rebind requested
    private long dirtyFlags = -1;

    public RemindersFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RemindersFragmentBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Arguments follow the base constructor's order, so the floating button from slot 4 comes
        // before the recycler view from slot 5.
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[7]
                , (com.ixnetro.memorize.views.theme.AppFloatingActionButton) bindings[4]
                , (com.ixnetro.memorize.views.theme.AppRecyclerView) bindings[5]
                , (com.ixnetro.memorize.views.theme.AppCheckbox) bindings[1]
                , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[2]
                , (com.ixnetro.memorize.views.theme.DefaultColorTextView1) bindings[6]
                , (com.ixnetro.memorize.views.theme.DefaultColorTextView2) bindings[3]
        );
        this.fabAdd.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkboxItems.setTag(null);
        this.tvItemTitle.setTag(null);
        this.tvItemDetail.setTag(null);
        setRootTag(root);
        // The listener is created once and reused. Id 1 is passed back as clickId, but onClick
        // does not check it, and only the add button gets this listener.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setViewModel((RemindersPresenter) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(RemindersPresenter viewModel) {
        // Stored in the base class's listViewModel field, which onClick reads at tap time.
        this.listViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Bit 0x1 marks the change, but executeBindings tests only 0x2, so a new presenter
        // schedules a pass that changes no view.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int clickId, View view) {
        // Read into a local once, so the null check and the call see the same presenter. With no
        // presenter set, a tap does nothing.
        RemindersPresenter listViewModel = this.listViewModel;
        boolean presenterNonNull = (listViewModel != null);
        if (presenterNonNull) {
            listViewModel.addReminder();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This block runs only on a full rebind. invalidateAll in the constructor sets 0x2, so the
        // listener and backgrounds are applied on the first pass and again after each later
        // invalidateAll. Each view gets the result of its own getPressedDarkDrawable call.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabAdd.setOnClickListener(clickListener);
            ViewBindingAdapter.setBackground(checkboxItems, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(tvItemTitle, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            ViewBindingAdapter.setBackground(tvItemDetail, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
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
            // Overwrites any pending 0x1, which loses nothing because that bit triggers no work.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
