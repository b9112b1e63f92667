/*
 * Wraps a layout whose only exposed view is a MemorizeEditText. The subclass maps and casts that
 * view, then passes it here to be stored in a public final field; no variable is declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.MemorizeEditText;

public abstract class BaseEditTextBinding extends ViewDataBinding {
    @NonNull
    public final MemorizeEditText editText;

    protected BaseEditTextBinding(Object bindingComponent, View root, int localFieldCount,
                                  MemorizeEditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }
}
