/*
 * Holds four views of an icon layout as public final fields set once in the constructor: one
 * AppCompatImageView, two ThemeImageView and a text label. No variable is declared, so a subclass
 * has nothing to bind into them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.ThemeImageView;

public abstract class BaseIconsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ThemeImageView firstImage;
    @NonNull
    public final ThemeImageView secondImage;
    @NonNull
    public final DefaultColorTextView1 label;

    /**
     * firstImage and secondImage share a type, so passing them in swapped order still compiles and
     * silently exchanges the two fields.
     */
    protected BaseIconsBinding(Object bindingComponent, View root, int localFieldCount,
                               AppCompatImageView icon,
                               ThemeImageView firstImage,
                               ThemeImageView secondImage,
                               DefaultColorTextView1 label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.label = label;
    }
}
