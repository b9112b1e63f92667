/*
 * Gives the category edit screen final, typed fields for its ad banner, name input, close, done
 * and color icons, color row and two text views. CategoryEditBinding finds these views and passes
 * them up in constructor order, while the ViewDataBinding base handles the rebinding cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.ads.AdView;

public abstract class CategoryEditBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AdView adView;
    @NonNull
    public final MemorizeEditText categoryNameInput;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView doneIcon;
    @NonNull
    public final AppCompatImageView colorIcon;
    @NonNull
    public final LinearLayout colorContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final DefaultColorTextView1 colorText;

    /**
     * Parameter order matters because CategoryEditBinding passes casts from fixed slots of its
     * bindings array. Reordering these parameters without changing those casts would put views of
     * the same type, such as the three AppCompatImageView icons, into the wrong fields with no
     * error at run time.
     */
    protected CategoryEditBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AdView adView
            , MemorizeEditText categoryNameInput
            , AppCompatImageView closeIcon
            , AppCompatImageView doneIcon
            , AppCompatImageView colorIcon
            , LinearLayout colorContainer
            , AppCompatTextView titleText
            , DefaultColorTextView1 colorText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.categoryNameInput = categoryNameInput;
        this.closeIcon = closeIcon;
        this.doneIcon = doneIcon;
        this.colorIcon = colorIcon;
        this.colorContainer = colorContainer;
        this.titleText = titleText;
        this.colorText = colorText;
    }

}
