/*
 * Abstract holder for the color picker screen's views, including an ad view, color circles, a
 * drawing view, image icons, seek bars and a toolbar. A subclass constructor passes in every
 * reference once, and each is kept in a public final field, so callers reach the views directly
 * without lookups. The class binds no data and adds no behaviour beyond the ViewDataBinding base.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.CircleView;
import com.ixnetro.memorize.views.DrawView;
import com.google.android.gms.ads.AdView;

public abstract class ColorPickerBaseBinding extends ViewDataBinding {

    /**
     * Public and final. Each field is set only in the constructor, so it is null only when the
     * subclass passed null.
     */
    public final AdView adView;
    public final CircleView colorCircle1;
    public final CircleView colorCircle2;
    public final ConstraintLayout rootLayout;
    public final DrawView drawView;
    public final androidx.appcompat.widget.AppCompatImageView icon1;
    public final androidx.appcompat.widget.AppCompatImageView icon2;
    public final androidx.appcompat.widget.AppCompatImageView icon3;
    public final androidx.appcompat.widget.AppCompatImageView icon4;
    public final androidx.appcompat.widget.AppCompatImageView icon5;
    public final androidx.appcompat.widget.AppCompatImageView icon6;
    public final android.widget.SeekBar seekBar1;
    public final android.widget.SeekBar seekBar2;
    public final com.ixnetro.memorize.views.theme.AppToolbar toolbar;

    /**
     * The view arguments are stored in the order they are declared, and a subclass must pass them
     * in that order. Neighbouring parameters share types, such as the six icons and the two seek
     * bars, so a swap still compiles.
     */
    protected ColorPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adView
        , CircleView colorCircle1
        , CircleView colorCircle2
        , ConstraintLayout rootLayout
        , DrawView drawView
        , androidx.appcompat.widget.AppCompatImageView icon1
        , androidx.appcompat.widget.AppCompatImageView icon2
        , androidx.appcompat.widget.AppCompatImageView icon3
        , androidx.appcompat.widget.AppCompatImageView icon4
        , androidx.appcompat.widget.AppCompatImageView icon5
        , androidx.appcompat.widget.AppCompatImageView icon6
        , android.widget.SeekBar seekBar1
        , android.widget.SeekBar seekBar2
        , com.ixnetro.memorize.views.theme.AppToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.colorCircle1 = colorCircle1;
        this.colorCircle2 = colorCircle2;
        this.rootLayout = rootLayout;
        this.drawView = drawView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.toolbar = toolbar;
    }
}
