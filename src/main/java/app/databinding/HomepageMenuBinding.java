/*
 * Holds final references to the views of a menu layout and offers static inflate methods that
 * build the binding from that layout. inflate(LayoutInflater) supplies the default binding
 * component and delegates to the two-argument form. That form calls
 * ViewDataBinding.inflateInternal with no parent and no attach, then casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;

public abstract class HomepageMenuBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final androidx.appcompat.widget.AppCompatImageView iconFirst;
    public final androidx.appcompat.widget.AppCompatImageView iconSecond;
    public final androidx.appcompat.widget.AppCompatImageView iconThird;
    public final com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton radioFirst;
    public final com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton radioSecond;
    public final android.widget.RadioGroup radioGroup;

    protected HomepageMenuBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , androidx.appcompat.widget.AppCompatImageView iconFirst
        , androidx.appcompat.widget.AppCompatImageView iconSecond
        , androidx.appcompat.widget.AppCompatImageView iconThird
        , com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton radioFirst
        , com.ixnetro.memorize.views.theme.DefaultWhiteRadioButton radioSecond
        , android.widget.RadioGroup radioGroup
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
    }


    public static HomepageMenuBinding inflate(LayoutInflater inflater) {
        // getDefaultComponent() returns null when no default component has been set; that null is
        // passed on as is.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomepageMenuBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the caller must add the root
        // view to a container itself; the cast fails if the layout maps to another binding class.
        return (HomepageMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_homepage_menu_style, null, false, bindingComponent);
    }
}
