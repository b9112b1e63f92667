/*
 * Keeps typed references to the views of a grid-size dialog: the cancel and OK buttons, the column
 * and row count inputs and their two labels. A subclass finds the views and hands them in through
 * the protected constructor, which stores each one in a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GridSizeDialogBaseBinding extends ViewDataBinding {
    public final com.ixnetro.memorize.views.theme.ThemeBackgroundButton btnCancel;
    public final com.ixnetro.memorize.views.theme.ThemeBackgroundButton btnOk;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText etColumnCount;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText etRowCount;
    public final com.ixnetro.memorize.views.theme.ThemeColorTextView tvColumnCount;
    public final com.ixnetro.memorize.views.theme.ThemeColorTextView tvRowCount;

    /**
     * Arguments come in field order, not layout order, so a subclass must match each view it found
     * to the right parameter. The two inputs share a type, as do the two labels and the two
     * buttons, so a swapped pair still compiles and silently crosses the references.
     */
    protected GridSizeDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixnetro.memorize.views.theme.ThemeBackgroundButton btnCancel
            , com.ixnetro.memorize.views.theme.ThemeBackgroundButton btnOk
            , com.ixnetro.memorize.views.theme.MemorizeEditText etColumnCount
            , com.ixnetro.memorize.views.theme.MemorizeEditText etRowCount
            , com.ixnetro.memorize.views.theme.ThemeColorTextView tvColumnCount
            , com.ixnetro.memorize.views.theme.ThemeColorTextView tvRowCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etColumnCount = etColumnCount;
        this.etRowCount = etRowCount;
        this.tvColumnCount = tvColumnCount;
        this.tvRowCount = tvRowCount;
    }
    ;
}
