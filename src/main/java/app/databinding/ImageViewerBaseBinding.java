/*
 * Exposes the views of an image viewer screen as public final fields: an ad view, an options
 * frame, an image pager, a toolbar with back, download and share icons, and a title.
 * ImageViewerBinding maps the inflated layout into an array and calls the protected constructor
 * once, so every field is set before any caller sees the binding. Nothing here changes them
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.MemorizeViewPager;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.gms.ads.AdView;

public abstract class ImageViewerBaseBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView downloadButton;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final FrameLayout flOptions;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final MemorizeViewPager imagePager;
    @NonNull
    public final AppCompatTextView titleText;


    /**
     * The parameter order differs from the field order: adView, flOptions and the pager come
     * first, then back, download, share, toolbar and title. Three parameters share the
     * AppCompatImageView type, so a subclass that passes them in the wrong slots still compiles
     * but leaves back, download and share pointing at the wrong icons.
     */
    protected ImageViewerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AdView adView, FrameLayout flOptions, MemorizeViewPager imagePager, AppCompatImageView backButton, AppCompatImageView downloadButton, AppCompatImageView shareButton, AppToolbar toolbar, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.flOptions = flOptions;
        this.imagePager = imagePager;
        this.backButton = backButton;
        this.downloadButton = downloadButton;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
