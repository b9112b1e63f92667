/*
 * Collects the views of a mood dialog as final fields: an ad view, a name edit field, color, close
 * and done icons, a colored circle and a title. MoodDialogBinding2 fills them through the
 * protected constructor and later sets colorCircle's background. Everything else here only holds
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.DefaultColorImageView;
import com.ixnetro.memorize.views.theme.MemorizeEditText;
import com.google.android.gms.ads.AdView;

public abstract class MoodDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final DefaultColorImageView colorCircle;
    @NonNull
    public final MemorizeEditText moodNameEdit;

    @NonNull
    public final AppCompatImageView colorImage;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView doneImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameters come in a different order from the fields, with colorCircle second to last.
     * Three of them are AppCompatImageView, so a subclass must keep color, close and done in that
     * order or the fields will point at the wrong icons.
     */
    protected MoodDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AdView adView, MemorizeEditText moodNameEdit, AppCompatImageView colorImage, AppCompatImageView closeImage, AppCompatImageView doneImage, DefaultColorImageView colorCircle, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.moodNameEdit = moodNameEdit;
        this.colorImage = colorImage;
        this.closeImage = closeImage;
        this.doneImage = doneImage;
        this.colorCircle = colorCircle;
        this.titleText = titleText;

    }
}
