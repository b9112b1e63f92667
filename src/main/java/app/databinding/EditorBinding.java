/*
 * Holds an editor layout's two text inputs, its floating action button and its icon, which a
 * subclass passes in once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.MemorizeEditText;

public abstract class EditorBinding extends ViewDataBinding {

    public final MemorizeEditText inputFirst;
    public final MemorizeEditText inputSecond;
    public final AppFloatingActionButton fab;
    public final AppCompatImageView iconView;

    /**
     * The parameter order decides which view each field gets; both inputs share one type, so
     * swapping them would compile without error.
     */
    protected EditorBinding(Object bindingComponent, View
            root, int localFieldCount, MemorizeEditText inputFirst, MemorizeEditText inputSecond, AppFloatingActionButton fab, AppCompatImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.fab = fab;
        this.iconView = iconView;
    }
}
