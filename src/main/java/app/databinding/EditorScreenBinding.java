/*
 * Holds direct references to the views of an editing screen: two text inputs, two floating
 * buttons, two horizontal scroll rows, an image, a frame container, a vertical scroll view, a
 * divider and a themed view, so screen code can reach them without lookups. A concrete subclass
 * locates the views and passes them to the protected constructor. The constructor stores each view
 * in a final public field, so the references stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditorScreenBinding extends ViewDataBinding {
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editTextFirst;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editTextSecond;
    public final com.ixnetro.memorize.views.theme.AppFloatingActionButton fabFirst;
    public final com.ixnetro.memorize.views.theme.AppFloatingActionButton fabSecond;
    public final android.widget.HorizontalScrollView scrollViewFirst;
    public final android.widget.HorizontalScrollView scrollViewSecond;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final android.widget.FrameLayout frameContainer;
    public final com.ixnetro.memorize.views.theme.ThemeScrollView scrollView;
    public final android.view.View divider;
    public final com.ixnetro.memorize.views.theme.AppView appView;

    /**
     * Presenter slot for subclasses and code in this package. The constructor never assigns it, so
     * it stays null until something sets it, and readers must allow for null.
     */
    protected editor.EditPresenter viewModel;

    protected EditorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixnetro.memorize.views.theme.MemorizeEditText editTextFirst
            , com.ixnetro.memorize.views.theme.MemorizeEditText editTextSecond
            , com.ixnetro.memorize.views.theme.AppFloatingActionButton fabFirst
            , com.ixnetro.memorize.views.theme.AppFloatingActionButton fabSecond
            , android.widget.HorizontalScrollView scrollViewFirst
            , android.widget.HorizontalScrollView scrollViewSecond
            , androidx.appcompat.widget.AppCompatImageView imageView
            , android.widget.FrameLayout frameContainer
            , com.ixnetro.memorize.views.theme.ThemeScrollView scrollView
            , android.view.View divider
            , com.ixnetro.memorize.views.theme.AppView appView
    ) {
        // The base class must receive the component, root and count of observed local fields
        // before the view fields are stored. A count of 0 from a subclass means ViewDataBinding
        // tracks no observable fields for it.
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextFirst = editTextFirst;
        this.editTextSecond = editTextSecond;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.scrollViewFirst = scrollViewFirst;
        this.scrollViewSecond = scrollViewSecond;
        this.imageView = imageView;
        this.frameContainer = frameContainer;
        this.scrollView = scrollView;
        this.divider = divider;
        this.appView = appView;
    }

    ;
}
