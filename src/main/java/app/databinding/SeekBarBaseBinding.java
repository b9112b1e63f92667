/*
 * Holds a themed icon, a seek bar and a value text view as final fields, stored unchanged from the
 * constructor, so callers reach the three views without looking them up. The ViewDataBinding base
 * receives the binding component and the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.ixnetro.memorize.views.theme.ThemeImageView;

public abstract class SeekBarBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ThemeImageView themeIcon;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final ThemeColorTextView valueText;

    protected SeekBarBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ThemeImageView themeIcon
            , AppCompatSeekBar seekBar
            , ThemeColorTextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.themeIcon = themeIcon;
        this.seekBar = seekBar;
        this.valueText = valueText;
    }

}
