/*
 * Binds the memory filter screen to a MemoryFilterPresenter. Slot 0 is the root, slots 1 to 10
 * hold the clickable texts, the two operator radio buttons and the three floating buttons, and
 * slots 11 to 26 hold the id-registered groups, dividers, list, progress and ad. The constructor
 * builds one ClickHandler per id 1 to 8, each routing through onClick to a presenter method. Dirty
 * bit 2, set by invalidateAll, installs backgrounds and listeners; bit 1, set by setViewModel,
 * refreshes the AND and OR labels.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.util.AppUiHelper;
import app.viewmodels.memory.MemoryFilterPresenter;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;
import com.ixnetro.memorize.views.theme.SwitchRadioButtonLeft;
import com.ixnetro.memorize.views.theme.SwitchRadioButtonRight;
import com.ixnetro.memorize.views.theme.SwitchRadioGroup;
import com.google.android.gms.ads.AdView;

/**
 * Implementing ClickHandler.ClickCallback lets every handler built here call back into onClick
 * with its own id.
 */
public class FilterFragmentBinding extends FragmentMemoryBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Each listener is a ClickHandler fixed to the id in its field name, and that id picks the
     * presenter method in onClick.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutFilter, 11);
        sViewsWithIds.put(R.id.categoriesGroup, 12);
        sViewsWithIds.put(R.id.categoriesDivider, 13);
        sViewsWithIds.put(R.id.tagsGroup, 14);
        sViewsWithIds.put(R.id.tagsDivider, 15);
        sViewsWithIds.put(R.id.moodsGroup, 16);
        sViewsWithIds.put(R.id.moodsDivider, 17);
        sViewsWithIds.put(R.id.rgOperator, 18);
        sViewsWithIds.put(R.id.layoutFilterResults, 19);
        sViewsWithIds.put(R.id.tvDate, 20);
        sViewsWithIds.put(R.id.tvMemoryCount, 21);
        sViewsWithIds.put(R.id.rvMemories, 22);
        sViewsWithIds.put(R.id.progress, 23);
        sViewsWithIds.put(R.id.tvNoMemories, 24);
        sViewsWithIds.put(R.id.adView, 25);
        sViewsWithIds.put(R.id.fabOptionsGroup, 26);
    }

    public FilterFragmentBinding(DataBindingComponent component, View view) {
        // 27 slots: the root, the ten bound views in slots 1 to 10 and the sixteen ids in
        // sViewsWithIds at 11 to 26.
        this(component, view, mapBindings(component, view, 27, sIncludes, sViewsWithIds));
    }

    private FilterFragmentBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (AdView) objArr[25],
                (DefaultColorTextView2) objArr[3]
                , (DefaultColorTextView2) objArr[5]
                , (DefaultColorTextView2) objArr[4]
                ,(AppView) objArr[13]
                ,(Group) objArr[12]
                ,(ConstraintLayout) objArr[0]
                ,(DefaultColorTextView2) objArr[2]
                ,(DefaultColorTextView2) objArr[1]
                ,(AppFloatingActionButton) objArr[9]
                ,(AppFloatingActionButton) objArr[8]
                ,(Group) objArr[26]
                ,(AppFloatingActionButton) objArr[10]
                ,(ConstraintLayout) objArr[11]
                ,(ConstraintLayout) objArr[19]
                ,(AppView) objArr[17]
                ,(Group) objArr[16]
                ,(AppProgressBar) objArr[23]
                ,(SwitchRadioButtonRight) objArr[7]
                ,(SwitchRadioButtonLeft) objArr[6]
                ,(SwitchRadioGroup) objArr[18]
                ,(AppRecyclerViewNormal) objArr[22]
                ,(AppView) objArr[15]
                ,(Group) objArr[14]
                ,(BlackGrayColorTextView) objArr[20]
                ,(BlackGrayColorTextView) objArr[21]
                ,(DefaultColorTextView1) objArr[24]
        );
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 2, so the first pass is a full rebind.
        this.mDirtyFlags = -1;
        // Clears the tags each bound view carried for the lookup in mapBindings.
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textDescription.setTag(null);
        this.layoutContent.setTag(null);
        this.textLabelOne.setTag(null);
        this.textLabelTwo.setTag(null);
        this.fabAdd.setTag(null);
        this.fabEdit.setTag(null);
        this.fabDelete.setTag(null);
        this.radioRight.setTag(null);
        this.radioLeft.setTag(null);
        setRootTag(view);
        // The handlers are built once here; executeBindings only attaches them, so a rebind never
        // creates new listeners.
        this.mCallback8 = new ClickHandler(this, 8);
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 4 is handled; any other id returns false. A value of another type makes
        // the cast throw ClassCastException.
        if (4 != i) {
            return false;
        }
        setViewModel((MemoryFilterPresenter) obj);
        return true;
    }

    /**
     * Stores the presenter, marks bit 1, notifies observers of property 4 and schedules a rebind;
     * the new labels appear only once executeBindings runs.
     */
    public void setViewModel(MemoryFilterPresenter memoryFilterPresenter) {
        this.viewModel = memoryFilterPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Routes by handler id: 1 onFromDateClick, 2 onToDateClick, 3 onSearchClick, 4 onResetClick, 5
     * onCancelClick, 6 onClearEnd, 7 onClearStart, 8 onApplyClick. Any other id does nothing, and
     * when no presenter is set the click is dropped.
     */
    @Override
    public final void onClick(int i, View view) {
        // z starts true and is cleared on a null presenter, z2 starts false and is set on a
        // non-null one, so in each case the tested flag means the presenter exists.
        boolean z = true;
        boolean z2 = false;
        MemoryFilterPresenter memoryFilterPresenter;
        switch (i) {
            case 1:
                memoryFilterPresenter = this.viewModel;
                if (memoryFilterPresenter == null) {
                    z = false;
                }
                if (z) {
                    // Only ids 1 and 2 pass the clicked view on; the other presenter methods take
                    // no arguments.
                    memoryFilterPresenter.onFromDateClick(view);
                    return;
                }
                return;
            case 2:
                memoryFilterPresenter = this.viewModel;
                if (memoryFilterPresenter == null) {
                    z = false;
                }
                if (z) {
                    memoryFilterPresenter.onToDateClick(view);
                    return;
                }
                return;
            case 3:
                memoryFilterPresenter = this.viewModel;
                if (memoryFilterPresenter != null) {
                    z2 = true;
                }
                if (z2) {
                    memoryFilterPresenter.onSearchClick();
                    return;
                }
                return;
            case 4:
                memoryFilterPresenter = this.viewModel;
                if (memoryFilterPresenter == null) {
                    z = false;
                }
                if (z) {
                    memoryFilterPresenter.onResetClick();
                    return;
                }
                return;
            case 5:
                memoryFilterPresenter = this.viewModel;
                if (memoryFilterPresenter == null) {
                    z = false;
                }
                if (z) {
                    memoryFilterPresenter.onCancelClick();
                    return;
                }
                return;
            case 6:
                memoryFilterPresenter = this.viewModel;
                if (memoryFilterPresenter == null) {
                    z = false;
                }
                if (z) {
                    memoryFilterPresenter.onClearEnd();
                    return;
                }
                return;
            case 7:
                memoryFilterPresenter = this.viewModel;
                if (memoryFilterPresenter == null) {
                    z = false;
                }
                if (z) {
                    memoryFilterPresenter.onClearStart();
                    return;
                }
                return;
            case 8:
                memoryFilterPresenter = this.viewModel;
                if (memoryFilterPresenter != null) {
                    z2 = true;
                }
                if (z2) {
                    memoryFilterPresenter.onApplyClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        // Snapshots and clears the flags under the lock, so a setViewModel arriving during the
        // view updates raises a fresh bit and another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so this whole pass uses the same presenter.
        MemoryFilterPresenter memoryFilterPresenter = this.viewModel;
        String textAndOperator = null;
        String textOrOperator = null;
        // bit 1: view model changed, bit 2: full rebind
        long j2 = 3 & j;
        // Labels are fetched only when a bit is set and a presenter exists; otherwise they stay
        // null. Example: right after construction the flags are 2 and no presenter is set, so both
        // radio buttons are passed null text.
        if (!(j2 == 0 || memoryFilterPresenter == null)) {
            textAndOperator = memoryFilterPresenter.getAndOperatorLabel(getRoot().getContext());
            textOrOperator = memoryFilterPresenter.getOrOperatorLabel(getRoot().getContext());
        }
        // Bit 2 comes only from invalidateAll, so backgrounds and listeners are installed on a
        // full rebind and left alone when only the presenter changes.
        if ((j & 2) != 0) {
            ViewBindingAdapter.setBackground(this.textTitle, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            // Wiring by id: textTitle searches (3), textSubtitle cancels (5), textDescription
            // resets (4), textLabelOne picks the to date (2) and textLabelTwo the from date (1).
            this.textTitle.setOnClickListener(this.mCallback3);
            ViewBindingAdapter.setBackground(this.textSubtitle, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.textSubtitle.setOnClickListener(this.mCallback5);
            ViewBindingAdapter.setBackground(this.textDescription, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.textDescription.setOnClickListener(this.mCallback4);
            ViewBindingAdapter.setBackground(this.textLabelOne, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.textLabelOne.setOnClickListener(this.mCallback2);
            ViewBindingAdapter.setBackground(this.textLabelTwo, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
            this.textLabelTwo.setOnClickListener(this.mCallback1);
            // fabAdd reaches onClearStart (7), fabEdit onClearEnd (6) and fabDelete onApplyClick
            // (8).
            this.fabAdd.setOnClickListener(this.mCallback7);
            this.fabEdit.setOnClickListener(this.mCallback6);
            this.fabDelete.setOnClickListener(this.mCallback8);
        }
        // Runs for either bit; e.g. flags of 1 after a presenter change update only these two
        // labels.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.radioRight, textAndOperator);
            TextViewBindingAdapter.setText(this.radioLeft, textOrOperator);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending bit 1 is dropped; the labels still refresh
            // because the j2 check covers bit 2 as well.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
