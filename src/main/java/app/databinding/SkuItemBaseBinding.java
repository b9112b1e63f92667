/*
 * Exposes an action button, an image and two text views for an item row as final fields supplied
 * by SkuItemBinding. The description is a DefaultColorTextView1 and the name is a
 * DefaultColorTextView2, so swapping their slots fails a cast instead of going unnoticed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.DefaultColorTextView2;

public abstract class SkuItemBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppFloatingActionButton actionButton;
    @NonNull
    public final DefaultColorImageView skuImage;
    @NonNull
    public final DefaultColorTextView1 skuDescription;
    @NonNull
    public final DefaultColorTextView2 skuName;

    /**
     * The parameter order follows the subclass's cast list: action button, image, description,
     * name.
     */
    protected SkuItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppFloatingActionButton actionButton
            , DefaultColorImageView skuImage
            , DefaultColorTextView1 skuDescription
            , DefaultColorTextView2 skuName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.skuImage = skuImage;
        this.skuDescription = skuDescription;
        this.skuName = skuName;
    }

}
