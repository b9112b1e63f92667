/*
 * Holds the home layout's ad banner, fragment container and content layout as public final fields,
 * each assigned once from the subclass's mapped views. It also has a protected
 * MapActivityPresenter slot for a subclass setter to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.AdView;

import app.inject.MapActivityPresenter;

public abstract class BaseHomeBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * This stays null until a subclass stores a presenter, so any reader must handle the null
     * case.
     */
    protected MapActivityPresenter viewModel;

    protected BaseHomeBinding(Object bindingComponent, View root, int localFieldCount,
                              AdView adView,
                              FragmentContainerView fragmentContainer,
                              ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
    }
}
