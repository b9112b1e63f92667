/*
 * Holds final references to the views of a reminder row: one icon and four text views of different
 * theme types. A subclass finds the views and passes them to the constructor, which forwards the
 * ViewDataBinding arguments and stores each one. The declared type of each parameter fixes which
 * kind of view may go in each field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReminderItemBinding extends ViewDataBinding {
    public final com.ixnetro.memorize.views.theme.ThemeImageView loopIcon;
    public final com.ixnetro.memorize.views.theme.BlackGrayColorTextView titleText;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView2 infoText;
    public final com.ixnetro.memorize.views.theme.DefaultColorTextView1 statusText;
    public final com.ixnetro.memorize.views.theme.BlackColorTextView dateText;

    protected ReminderItemBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixnetro.memorize.views.theme.ThemeImageView loopIcon
        , com.ixnetro.memorize.views.theme.BlackGrayColorTextView titleText
        , com.ixnetro.memorize.views.theme.DefaultColorTextView2 infoText
        , com.ixnetro.memorize.views.theme.DefaultColorTextView1 statusText
        , com.ixnetro.memorize.views.theme.BlackColorTextView dateText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loopIcon = loopIcon;
        this.titleText = titleText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.dateText = dateText;
    }
}
