/*
 * Declares the typed view references for a calendar screen's layout: a calendar view in a card, a
 * header with month and day text, previous and next arrow buttons, and a list. A concrete subclass
 * finds the views in the inflated hierarchy and passes them to the protected constructor. The
 * constructor stores each one in a public final field, so callers reach the views directly without
 * lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.calendar.MemoryPresenter;
import com.ixnetro.memorize.views.calendar.CalendarView;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.ixnetro.memorize.views.theme.ThemeImageView;

public abstract class CalendarBinding2 extends ViewDataBinding {

    /**
     * Layout variable slot for the presenter. Nothing in this class assigns it, so it stays null
     * until a subclass sets it.
     */
    protected MemoryPresenter calendarModel;

    public final CalendarView calendarView;

    public final CardView cardView;

    public final DefaultColorTextView1 dayText;

    public final FrameLayout headerLayout;

    public final ThemeColorTextView monthText;

    public final ThemeImageView nextButton;

    public final ThemeImageView prevButton;

    public final AppRecyclerViewNormal recyclerView;

    protected CalendarBinding2(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, CardView cardView, ThemeImageView prevButton, ThemeImageView nextButton, AppRecyclerViewNormal recyclerView, FrameLayout headerLayout, ThemeColorTextView monthText, DefaultColorTextView1 dayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.cardView = cardView;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.monthText = monthText;
        this.dayText = dayText;
    }
}
