/*
 * Declares the colour picker screen's views as public final fields, each assigned once in the
 * constructor, so screen code gets typed references without looking views up. No variable field is
 * declared, so a subclass has no model to bind into these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.colorpicker.HSLColorPicker;
import com.ixnetro.memorize.views.theme.AppRecyclerViewNormal;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.ixnetro.memorize.views.theme.DefaultColorTextView1;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.ads.AdView;

/**
 * Holds the colour picker screen's views. They are passed in by the concrete subclass after
 * mapping. colorPreview is a plain View, so callers can only use View methods on it without
 * casting.
 */
public abstract class BaseColorPickerBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final HSLColorPicker colorPicker;
    @NonNull
    public final MemorizeEditText etSelectedColor;
    @NonNull
    public final AppRecyclerViewNormal colorList;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final DefaultColorTextView1 extraOptions;
    @NonNull
    public final View colorPreview;

    /**
     * A subclass must pass each view in this parameter order, not in its mapping slot order. If
     * two arguments of the same type are swapped, the code still compiles but the two fields are
     * exchanged.
     */
    protected BaseColorPickerBinding(Object bindingComponent, View root, int localFieldCount,
                                     AdView adView,
                                     HSLColorPicker colorPicker,
                                     MemorizeEditText etSelectedColor,
                                     AppRecyclerViewNormal colorList,
                                     AppToolbar toolbar,
                                     DefaultColorTextView1 extraOptions,
                                     View colorPreview) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.colorPicker = colorPicker;
        this.etSelectedColor = etSelectedColor;
        this.colorList = colorList;
        this.toolbar = toolbar;
        this.extraOptions = extraOptions;
        this.colorPreview = colorPreview;
    }
}
