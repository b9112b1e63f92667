/*
 * Holds two icon image views and a label, which a subclass passes in once and callers reach
 * through public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;

public abstract class ColorIconsBinding extends ViewDataBinding {

    public final DefaultColorImageView firstIcon;
    public final DefaultColorImageView secondIcon;
    public final DefaultColorTextView1 label;

    protected ColorIconsBinding(Object _bindingComponent, View _root, int _localFieldCount, DefaultColorImageView firstIcon, DefaultColorImageView secondIcon, DefaultColorTextView1 label) {
        // The local field count is passed through unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.label = label;
    }
}
