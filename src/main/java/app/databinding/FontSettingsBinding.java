/*
 * Binds a font-settings layout to a FontPresenter and wires its two floating action buttons. Two
 * ClickHandler instances, with source ids 1 and 2, both call onClick, which forwards id 1 to
 * onFolderClicked and id 2 to onPickFontClicked. setViewModel, or setVariable with id 4, stores
 * the presenter in the inherited viewModel field, and invalidateAll marks bit 0x2 so that
 * executeBindings attaches the listeners. Presenter methods are looked up when a click happens, so
 * a new presenter takes effect without rebinding the buttons, and a null presenter makes clicks do
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.font.FontPresenter;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.google.android.gms.ads.AdView;

public class FontSettingsBinding extends MemoryGridBinding implements ClickHandler.ClickCallback {

    /**
     * Source id 1 leads to onFolderClicked.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Source id 2 leads to onPickFontClicked.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 a full rebind. The starting value of -1 reports
     * pending bindings until invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    public FontSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are used: 0 is the root layout, 1 and 2 are the two buttons, which have no
        // entries in VIEWS_WITH_IDS, and 3 to 5 come from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private FontSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the parent's first button argument gets slot 2. The
        // listener wiring in executeBindings depends on which field each button lands in.
        super(bindingComponent, root, 0, (AdView) bindings[5], (ConstraintLayout) bindings[0], (AppFloatingActionButton) bindings[2], (AppFloatingActionButton) bindings[1], (AppRecyclerView) bindings[4], (DefaultColorTextView2) bindings[3]);
        // Clears the tags on the root and on both buttons, the views this class sets up itself,
        // before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        this.primaryFab.setTag(null);
        this.secondaryFab.setTag(null);
        setRootTag(root);
        // Both handlers are created before invalidateAll, so they exist when the first pass
        // attaches them.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 4 is handled; other ids return false.
        if (4 == variableId) {
            setViewModel((FontPresenter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FontPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies id 4 and schedules a pass. That pass sees only bit 0x1, so it reattaches
        // nothing.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        FontPresenter viewModel;
        // Any source id other than 1 or 2 falls through the switch and is ignored.
        switch (sourceId) {
            case 1: {
                viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.onFolderClicked();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.onPickFontClicked();
                }
                break;
            }
        }
    }

    /**
     * Executes pending bindings and variables
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so flags raised during the pass wait for the next
            // one.
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll. primaryFab gets mCallback2, so it calls
        // onPickFontClicked, and secondaryFab gets mCallback1, so it calls onFolderClicked.
        // Swapping these lines swaps the buttons' actions.
        if ((dirtyFlags & 2) != 0) {
            this.primaryFab.setOnClickListener(this.mCallback2);
            this.secondaryFab.setOnClickListener(this.mCallback1);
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
        // These ids fill slots 3 to 5, which must match the casts in the constructor.
        SparseIntArray sIncludes = new SparseIntArray();
        sIncludes.put(R.id.textCustomFontsInfo, 3);
        sIncludes.put(R.id.rvFonts, 4);
        sIncludes.put(R.id.adView, 5);

        VIEWS_WITH_IDS = sIncludes;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }
}
