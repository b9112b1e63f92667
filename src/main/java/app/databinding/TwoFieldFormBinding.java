/*
 * Stores two text inputs and a warning text view from a two-field form in final public fields.
 * They are assigned once by the protected constructor, which a subclass calls with the located
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoFieldFormBinding extends ViewDataBinding {
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editTextFirst;
    public final com.ixnetro.memorize.views.theme.MemorizeEditText editTextSecond;
    public final androidx.appcompat.widget.AppCompatTextView emptyWarning;

    /**
     * The two inputs share a type, so the argument order alone decides which one becomes
     * editTextFirst.
     */
    protected TwoFieldFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixnetro.memorize.views.theme.MemorizeEditText editTextFirst
            , com.ixnetro.memorize.views.theme.MemorizeEditText editTextSecond
            , androidx.appcompat.widget.AppCompatTextView emptyWarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextFirst = editTextFirst;
        this.editTextSecond = editTextSecond;
        this.emptyWarning = emptyWarning;
    }
    ;
}
