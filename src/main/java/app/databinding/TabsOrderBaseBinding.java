/*
 * Holds the tabs order screen's ad view, close icon, title text and list as final fields.
 * TabsOrderBinding passes them through the protected constructor, whose parameter order matches
 * the field order here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.google.android.gms.ads.AdView;

public abstract class TabsOrderBaseBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppRecyclerView list;

    protected TabsOrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AdView adView, AppCompatImageView closeButton, AppCompatTextView titleText, AppRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.list = list;
    }
}
