/*
 * Abstract view holder for a note editor layout with an edit text, a web view, a title, an action
 * icon and a frame container, plus a MemoryDetailPresenter slot for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.memorydetail.MemoryDetailPresenter;

import com.ixnetro.memorize.views.theme.AppView;
import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.ixnetro.memorize.views.theme.MemorizeWebView;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

public abstract class NoteEditorBinding extends ViewDataBinding {

    public final AppView appView;

    public final DefaultColorImageView actionImage;

    public final MemorizeEditText editText;

    public final FrameLayout container;

    public final ThemeColorTextView titleText;

    public final MemorizeWebView webView;

    /**
     * Views are passed positionally in an order unlike the field list, with editText before
     * container and actionImage. Callers must keep this order for each view to land in the right
     * field.
     */
    protected NoteEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
          AppView appView,  MemorizeEditText editText,  FrameLayout container,  DefaultColorImageView actionImage,  ThemeColorTextView titleText,  MemorizeWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appView = appView;
        this.editText = editText;
        this.container = container;
        this.actionImage = actionImage;
        this.titleText = titleText;
        this.webView = webView;
    }

    /**
     * Stays null until a subclass stores a presenter, and nothing in this class reads it.
     */
    protected MemoryDetailPresenter viewModel;
}
