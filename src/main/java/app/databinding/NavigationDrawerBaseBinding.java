/*
 * Holds the navigation drawer's ad view and a MemoryEditorPresenter. Concrete subclasses must
 * accept the presenter through the abstract setViewModel, and the field stays null until a
 * subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import app.di.main.MemoryEditorPresenter;

public abstract class NavigationDrawerBaseBinding extends ViewDataBinding {
    @NonNull
    public final AdView adView;

    protected NavigationDrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AdView adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
    }

    public abstract void setViewModel(@Nullable MemoryEditorPresenter viewModel);

    protected MemoryEditorPresenter viewModel;
}
