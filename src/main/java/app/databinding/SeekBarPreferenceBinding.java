/*
 * Abstract view holder for a seek bar preference row that holds the seek bar and a text view and
 * has no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.ThemeColorTextView;

public abstract class SeekBarPreferenceBinding extends ViewDataBinding {

    public final AppCompatSeekBar seekBar;

    public final ThemeColorTextView valueText;

    /**
     * Both views are fixed at construction. Keeping the text in step with the bar is left to code
     * holding the binding.
     */
    protected SeekBarPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
          AppCompatSeekBar seekBar,  ThemeColorTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.valueText = valueText;
    }

}
