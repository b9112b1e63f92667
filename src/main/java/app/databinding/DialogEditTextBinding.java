/*
 * Holds the views of a dialog with two labelled text fields and positive and negative buttons. The
 * abstract base receives every view reference once, through its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DialogEditText;
import com.ixnetro.memorize.views.theme.ThemeBackgroundButton;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;

/** Views of a dialog with two labelled text fields (dialog_insert_link). */
public abstract class DialogEditTextBinding extends ViewDataBinding {
    public final ThemeBackgroundButton btnNegative;
    public final ThemeBackgroundButton btnPositive;
    public final DialogEditText etFirst;
    public final DialogEditText etSecond;
    public final ThemeColorTextView tvFirst;
    public final ThemeColorTextView tvSecond;

    protected DialogEditTextBinding(Object bindingComponent, View root, int localFieldCount,
            ThemeBackgroundButton btnNegative, ThemeBackgroundButton btnPositive, DialogEditText etFirst,
            DialogEditText etSecond, ThemeColorTextView tvFirst, ThemeColorTextView tvSecond) {
        // The binding component, root view and local field count go to ViewDataBinding, and then
        // each view argument is kept in its matching final field.
        super(bindingComponent, root, localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
}
