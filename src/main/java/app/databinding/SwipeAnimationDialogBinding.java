/*
 * Exposes the swipe animation dialog's ad banner, recycler view and toolbar, and inflates
 * R.layout.dialog_swipe_animation into a binding of this type. The one-argument inflate takes the
 * default binding component from DataBindingUtil and delegates to the two-argument form. That form
 * calls inflateInternal with no parent and without attaching, so the caller must add the root view
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppRecyclerView;
import com.ixnetro.memorize.views.theme.AppToolbar;
import com.google.android.gms.ads.AdView;

public abstract class SwipeAnimationDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AdView adView;
    @NonNull
    public final AppRecyclerView recyclerView;
    @NonNull
    public final AppToolbar toolbar;

    protected SwipeAnimationDialogBinding(Object bindingComponent, View root, int localFieldCount
            , AdView adView
            , AppRecyclerView recyclerView
            , AppToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SwipeAnimationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwipeAnimationDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout is a SwipeAnimationDialogBinding;
        // otherwise it throws ClassCastException.
        return (SwipeAnimationDialogBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_swipe_animation, null, false, bindingComponent);
    }
}
