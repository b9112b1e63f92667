/*
 * Binds a map screen that carries an ad: it maps three views into the inherited constructor. These
 * are the root constraint layout at slot 0, a fragment container at slot 1 and an ad view at slot
 * 2. The only variable it accepts is a MapActivityPresenter under id 4, which setViewModel stores
 * without marking anything dirty. executeBindings has no expressions and just clears the flags
 * that invalidateAll set to 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.inject.MapActivityPresenter;
import com.ixnetro.memorize.R;
import com.google.android.gms.ads.AdView;

public class MapAdBindingImpl extends BaseHomeBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private long dirtyFlags = -1;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.mapFragment, 1);
        viewIdMap.put(R.id.adView, 2);
    }

    public MapAdBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, bindingComponent, viewIdMap));
    }

    private MapAdBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AdView) bindings[2], (FragmentContainerView) bindings[1], (ConstraintLayout) bindings[0]);
        contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 4 returns false. A value under id 4 that is not a MapActivityPresenter
        // makes the cast throw ClassCastException.
        if (4 == variableId) {
            setViewModel((MapActivityPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MapActivityPresenter viewModel) {
        // No dirty bit is set and requestRebind is not called, so storing a new presenter triggers
        // no view update.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
