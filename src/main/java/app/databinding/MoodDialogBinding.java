/*
 * Declares the view references of a mood selection dialog: a toolbar with close and done icons and
 * a title, a RecyclerView of mood choices, and an ad banner. The protected constructor stores them
 * once in public final fields when a concrete subclass passes in the views it has found.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.gms.ads.AdView;

public abstract class MoodDialogBinding extends ViewDataBinding {

    public final AdView adView;

    public final AppCompatImageView ivMoodClose;

    public final AppCompatImageView ivMoodDone;

    public final RecyclerView rvMoodSelection;

    public final AppToolbar toolbar;

    public final AppCompatTextView tvMoodTitle;

    protected MoodDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, AppCompatImageView ivMoodClose, AppCompatImageView ivMoodDone, RecyclerView rvMoodSelection, AppToolbar toolbar, AppCompatTextView tvMoodTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.ivMoodClose = ivMoodClose;
        this.ivMoodDone = ivMoodDone;
        this.rvMoodSelection = rvMoodSelection;
        this.toolbar = toolbar;
        this.tvMoodTitle = tvMoodTitle;
    }
}
