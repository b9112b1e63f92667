/*
 * Connects a calendar screen layout to a MemoryPresenter and recolours it from the presenter's
 * theme colour. The constructor maps nine views into the superclass fields and then requests a
 * first bind. setViewModel sets bit 0x1 of dirtyFlags and invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under a lock and uses them to choose what to redraw.
 * The card and header are recoloured when either bit is set; the arrow buttons and month text get
 * their pressed-state backgrounds only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calendar.MemoryPresenter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.util.AppUiHelper;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.calendar.CalendarView;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.ixnetro.memorize.views.theme.ThemeImageView;

public class CalendarContentBindingImpl extends CalendarBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array that reaches the private constructor; views
        // without binding tags are found by these ids, so calendarView lands in slot 6 and becomes
        // the CalendarView argument.
        viewsWithIds.put(R.id.calendarView, 6);
        viewsWithIds.put(R.id.rvCalendar, 7);
        viewsWithIds.put(R.id.tvEmpty, 8);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1;

    public CalendarContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a nine-slot array: slot 0 is the root ConstraintLayout, slots 1 to 5
        // are tagged views, and slots 6 to 8 come from viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }

    private CalendarContentBindingImpl(DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CalendarView) bindings[6], (CardView) bindings[1], (ThemeImageView) bindings[5], (ThemeImageView) bindings[3]
                , (AppRecyclerViewNormal) bindings[7], (FrameLayout) bindings[2], (ThemeColorTextView) bindings[4], (DefaultColorTextView1) bindings[8]
        );
        // Clearing the tags removes the binding markers that mapBindings read, so these views keep
        // no leftover tag.
        this.cardView.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.monthText.setTag(null);
        setRootTag(root);
        // The first bind is requested only after every field is assigned, so executeBindings never
        // runs against an unset view reference.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; any other id returns false, so the caller
        // can tell the value was not used.
        if (4 == variableId) {
            setViewModel(((MemoryPresenter) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MemoryPresenter calendarModel) {
        this.calendarModel = calendarModel;
        // The flag is set under the same lock that executeBindings uses to take the flags, so a
        // change made during a bind is kept for the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        MemoryPresenter calendarModel = this.calendarModel;
        int themeColor = 0;

        // Mask 0x3 covers a new model (bit 0x1) and a full invalidation (bit 0x2). For example,
        // setViewModel after the first bind leaves dirtyFlags at 1: 1 & 3 is nonzero, so the
        // colours are reapplied, while 1 & 2 is zero, so the button backgrounds are left alone.
        // With a null model, themeColor stays 0.
        if ((localDirtyFlags & 0x3L) != 0) {
            if (calendarModel != null) {
                themeColor = calendarModel.getThemeColor(getRoot().getContext());
            }
        }
        if ((localDirtyFlags & 0x3L) != 0) {
            this.cardView.setCardBackgroundColor(themeColor);
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(themeColor));
        }
        // These drawables depend only on the context, not on the model, so they are applied only
        // when invalidateAll has set bit 0x2.
        if ((localDirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setBackground(this.nextButton, AppUiHelper.getPressedDrawableAltDark(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.prevButton, AppUiHelper.getPressedDrawableAltDark(getRoot().getContext()));
            ViewBindingAdapter.setBackground(this.monthText, AppUiHelper.getPressedDarkDrawable(getRoot().getContext()));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any flag change until the next executeBindings swaps the flags to 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no field change can ever trigger a
        // rebind here.
        return false;
    }
}
