/*
 * Holds five typed view references for a layout with an editor, a progress bar, a list, a text
 * view and a plain view, plus a protected TagsViewModel slot. The constructor stores only the
 * views; it never sets the model field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tags.ui.TagsViewModel;

import com.ixnetro.memorize.views.theme.AppProgressBar;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public abstract class EditTextListBinding extends ViewDataBinding {

    public final MemorizeEditText editor;
    public final AppProgressBar progressBar;
    public final AppRecyclerViewNormal recyclerView;
    public final DefaultColorTextView1 textView;
    public final AppView view;

    /**
     * Null after construction, because nothing in this class assigns it; it must be set before it
     * is read.
     */
    protected TagsViewModel itemPresenter;

    /**
     * Passes the first three arguments to ViewDataBinding and keeps each view in its final field,
     * so the views cannot be swapped later.
     */
    protected EditTextListBinding(Object bindingComponent, View root, int localFieldCount
            , MemorizeEditText editor, AppProgressBar progressBar, AppRecyclerViewNormal recyclerView
            , DefaultColorTextView1 textView, AppView view) {
        super(bindingComponent, root, localFieldCount);
        this.editor = editor;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.view = view;
    }

}
