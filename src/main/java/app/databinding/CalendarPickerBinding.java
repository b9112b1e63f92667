/*
 * Holds view references and a CalendarViewModel slot for a calendar picker layout; a subclass
 * passes the five views in once through the constructor, and they stay fixed after that.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import fragment.calendar.CalendarViewModel;

import com.ixnetro.memorize.views.calendarvertical.CalendarPickerView;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

public abstract class CalendarPickerBinding extends ViewDataBinding {

    public final CalendarPickerView calendarPicker;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final AppRecyclerViewNormal recyclerView;
    public final DefaultColorTextView1 emptyView;

    /**
     * Left for subclasses; nothing in this class reads or writes it.
     */
    protected CalendarViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected CalendarPickerBinding(Object bindingComponent, View
            root, int localFieldCount, CalendarPickerView calendarPicker, LinearLayout leftPanel, LinearLayout rightPanel, AppRecyclerViewNormal recyclerView, DefaultColorTextView1 emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.calendarPicker = calendarPicker;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
