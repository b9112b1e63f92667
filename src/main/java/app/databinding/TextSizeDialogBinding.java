/*
 * Abstract holder for the text-size dialog's views: an ad, four SeekBarBaseBinding option rows,
 * two image views, a card, three text views and a toolbar. The static inflate methods build the
 * binding from the dialog_list_text_size layout through ViewDataBinding.inflateInternal and cast
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.BlackGrayColorTextView;
import com.ixnetro.memorize.views.theme.ListItemMainTextView2;
import com.ixnetro.memorize.views.theme.ThemeColorTextView;
import com.google.android.gms.ads.AdView;

public abstract class TextSizeDialogBinding extends ViewDataBinding {

    public final AdView adView;
    /**
     * The option rows are included bindings rather than views, so their own views are reached
     * through these fields.
     */
    public final SeekBarBaseBinding optionFirst;
    public final AppCompatImageView ivSelected;
    public final AppCompatImageView ivIcon;
    public final CardView cardView;
    public final SeekBarBaseBinding optionSecond;
    public final SeekBarBaseBinding optionThird;
    public final SeekBarBaseBinding optionFourth;
    public final BlackGrayColorTextView tvLabel;
    public final ListItemMainTextView2 tvValue;
    public final ThemeColorTextView tvHint;
    public final AppToolbar toolbar;

    protected TextSizeDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                    AdView adView,
                                    SeekBarBaseBinding optionFirst,
                                    AppCompatImageView ivSelected,
                                    AppCompatImageView ivIcon,
                                    CardView cardView,
                                    SeekBarBaseBinding optionSecond,
                                    SeekBarBaseBinding optionThird,
                                    SeekBarBaseBinding optionFourth,
                                    BlackGrayColorTextView tvLabel,
                                    ListItemMainTextView2 tvValue,
                                    ThemeColorTextView tvHint,
                                    AppToolbar toolbar) {

        super(bindingComponent, root, localFieldCount);

        this.adView = adView;
        this.optionFirst = optionFirst;
        this.ivSelected = ivSelected;
        this.ivIcon = ivIcon;
        this.cardView = cardView;
        this.optionSecond = optionSecond;
        this.optionThird = optionThird;
        this.optionFourth = optionFourth;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
        this.tvHint = tvHint;
        this.toolbar = toolbar;
    }

    public static TextSizeDialogBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default binding component, which stays null unless the app sets
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextSizeDialogBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToParent false, so the root gets no layout params
        // from a parent and the caller must add it to a view hierarchy.
        return (TextSizeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_list_text_size, null, false, component);
    }
}
