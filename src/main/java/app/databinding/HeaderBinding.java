/*
 * Holds the image, multi-select toolbar and selection-count text of a header layout, which a
 * subclass passes in once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppToolbar;

public abstract class HeaderBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final AppToolbar toolbarMultiSelect;
    public final AppCompatTextView tvSelectCount;

    /**
     * The three views are stored exactly as passed; no null check is made, so a subclass must
     * supply every view its layout contains.
     */
    protected HeaderBinding(Object bindingComponent, View
            root, int localFieldCount, AppCompatImageView imageView, AppToolbar toolbarMultiSelect, AppCompatTextView tvSelectCount) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.toolbarMultiSelect = toolbarMultiSelect;
        this.tvSelectCount = tvSelectCount;
    }

}
