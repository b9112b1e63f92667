/*
 * Holds the two views of a titled list, the ListView and its title text, set once through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

/** Views of a titled list (layout_print_options). */
public abstract class ListViewBinding extends ViewDataBinding {
    public final ListView listView;
    public final DefaultColorTextView1 tvPrintDialogTitle;

    protected ListViewBinding(Object bindingComponent, View root, int localFieldCount, ListView listView,
            DefaultColorTextView1 tvPrintDialogTitle) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.tvPrintDialogTitle = tvPrintDialogTitle;
    }
}
