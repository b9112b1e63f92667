/*
 * Binding base for a layout with one image view and one MemoryItem variable; subclasses receive
 * the item through the abstract setItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutMultiselectBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    /**
     * Protected and non-final; it stays null until a subclass assigns it.
     */
    protected com.ixnetro.memorize.data.model.memory.MemoryItem item;

    protected LayoutMultiselectBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
    }

    public abstract void setItem(com.ixnetro.memorize.data.model.memory.MemoryItem item);
}
