/*
 * Holds the views of a memory list screen as final fields set by the protected constructor: a
 * progress bar, a list, a date text, an empty-state text and a count text. It also carries a
 * mutable CalendarPresenter field that subclasses fill through their own setter; this class never
 * reads it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

import app.memory.list.CalendarPresenter;

public abstract class MemoryListBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppProgressBar progressBar;
    @NonNull
    public final AppRecyclerViewNormal list;
    @NonNull
    public final BlackGrayColorTextView dateText;
    @NonNull
    public final DefaultColorTextView1 emptyText;
    @NonNull
    public final BlackGrayColorTextView countText;

    /**
     * Null until a subclass setter assigns it. Because it is protected, only subclasses and
     * classes in this package can write it directly.
     */
    protected CalendarPresenter viewModel;

    protected MemoryListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppProgressBar progressBar, AppRecyclerViewNormal list, BlackGrayColorTextView dateText, DefaultColorTextView1 emptyText, BlackGrayColorTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.list = list;
        this.dateText = dateText;
        this.emptyText = emptyText;
        this.countText = countText;
    }
}
