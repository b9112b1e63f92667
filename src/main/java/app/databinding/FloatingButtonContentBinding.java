/*
 * Abstract holder that keeps a floating button, an icon and two text views as public final fields
 * for subclasses that find them in the view tree. It binds nothing itself: the constructor
 * forwards the binding component, root view and observed field count to ViewDataBinding, then
 * stores the four views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public abstract class FloatingButtonContentBinding extends ViewDataBinding {
    public final AppFloatingActionButton fab;
    public final DefaultColorImageView icon;
    public final DefaultColorTextView2 titleText;
    public final DefaultColorTextView1 subtitleText;

    protected FloatingButtonContentBinding(Object obj, View view, int i, AppFloatingActionButton appFloatingActionButton, DefaultColorImageView defaultColorImageView
            , DefaultColorTextView2 defaultColorTextView2, DefaultColorTextView1 defaultColorTextView1) {
        super(obj, view, i);
        this.fab = appFloatingActionButton;
        this.icon = defaultColorImageView;
        this.titleText = defaultColorTextView2;
        this.subtitleText = defaultColorTextView1;
    }
}
