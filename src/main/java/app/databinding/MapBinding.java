/*
 * Binds a map screen, made up of a MapView and a set of floating action buttons, to a
 * MapPresenter. The constructor finds ten views, gives them to MapFabBinding and creates six
 * ClickHandler listeners; each listener's numeric id selects a case in onClick. dirtyFlags bit 0x1
 * marks a new presenter and bit 0x2 a full invalidation, and only the latter attaches the
 * listeners. Each click reads mapViewModel when it fires, so the listeners need not be reattached
 * when the presenter changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.R;
import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.google.android.gms.maps.MapView;

import app.callback.ClickHandler;
import ui.map.MapPresenter;

public class MapBinding extends MapFabBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // View Listeners
    private final android.view.View.OnClickListener clickListener1;
    /**
     * Source ids by listener: clickListener1 is 6, clickListener2 is 4, clickListener3 is 5,
     * clickListener4 is 2, clickListener5 is 3 and clickListener6 is 1.
     */
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener6;
    private static final SparseIntArray viewIds;

    static {
        // Slots 7 to 9 are found by id; slots 0 to 6 come from layout tags, for ten slots in all.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.mapView, 7);
        viewIds.put(R.id.fabMyLocation, 8);
        viewIds.put(R.id.groupMapOptions, 9);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public MapBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIds));
    }

    private MapBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppFloatingActionButton) bindings[2]
                , (AppFloatingActionButton) bindings[1]
                , (AppFloatingActionButton) bindings[3]
                , (AppFloatingActionButton) bindings[4]
                , (AppFloatingActionButton) bindings[5]
                , (AppFloatingActionButton) bindings[8]
                , (AppFloatingActionButton) bindings[6]
                , (Group) bindings[9]
                , (MapView) bindings[7]
        );
        // Only tag-found views have their tags cleared; the id-found views in slots 7 to 9 are
        // left as they are.
        this.fabOne.setTag(null);
        this.fabTwo.setTag(null);
        this.fabThree.setTag(null);
        this.fabFour.setTag(null);
        this.fabFive.setTag(null);
        this.fabSeven.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        clickListener1 = new ClickHandler(this, 6);
        clickListener2 = new ClickHandler(this, 4);
        clickListener3 = new ClickHandler(this, 5);
        clickListener4 = new ClickHandler(this, 2);
        clickListener5 = new ClickHandler(this, 3);
        clickListener6 = new ClickHandler(this, 1);
        // Queues the first full pass, which attaches all six click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the presenter; any other id returns false.
        if (4 == variableId) {
            setPresenter((MapPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(MapPresenter Presenter) {
        this.mapViewModel = Presenter;
        synchronized (this) {
            // Sets bit 0x1 only. The listener pass runs on bit 0x2, and clicks pick up the new
            // presenter without it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, discarding any pending presenter bit.
            dirtyFlags = 2L;
        }
        requestRebind();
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
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Every case passes the clicked view to the presenter and does nothing if no presenter is
        // set. For example, id 5 comes from clickListener3 on fabFive and calls onZoomInClick.
        switch (sourceId) {
            case 6: {
                // MapPresenter != null
                boolean MapPresenterJavaLangObjectNull = false;
                // MapPresenter
                MapPresenter MapPresenter = mapViewModel;


                MapPresenterJavaLangObjectNull = (MapPresenter) != (null);
                if (MapPresenterJavaLangObjectNull) {


                    MapPresenter.onMyLocationClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // MapPresenter != null
                boolean MapPresenterJavaLangObjectNull = false;
                // MapPresenter
                MapPresenter MapPresenter = mapViewModel;


                MapPresenterJavaLangObjectNull = (MapPresenter) != (null);
                if (MapPresenterJavaLangObjectNull) {


                    MapPresenter.onMemoryListClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // MapPresenter != null
                boolean MapPresenterJavaLangObjectNull = false;
                // MapPresenter
                MapPresenter MapPresenter = mapViewModel;


                MapPresenterJavaLangObjectNull = (MapPresenter) != (null);
                if (MapPresenterJavaLangObjectNull) {


                    MapPresenter.onZoomInClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // MapPresenter != null
                boolean MapPresenterJavaLangObjectNull = false;
                // MapPresenter
                MapPresenter MapPresenter = mapViewModel;


                MapPresenterJavaLangObjectNull = (MapPresenter) != (null);
                if (MapPresenterJavaLangObjectNull) {


                    MapPresenter.onFilterClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // MapPresenter != null
                boolean MapPresenterJavaLangObjectNull = false;
                // MapPresenter
                MapPresenter MapPresenter = mapViewModel;


                MapPresenterJavaLangObjectNull = (MapPresenter) != (null);
                if (MapPresenterJavaLangObjectNull) {


                    MapPresenter.onZoomOutClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // MapPresenter != null
                boolean MapPresenterJavaLangObjectNull = false;
                // MapPresenter
                MapPresenter MapPresenter = mapViewModel;


                MapPresenterJavaLangObjectNull = (MapPresenter) != (null);
                if (MapPresenterJavaLangObjectNull) {


                    MapPresenter.onLocationClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag raised mid-pass survives to the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners. fabOne gets id 2 (onFilterClick), fabTwo id
        // 1 (onLocationClick), fabThree id 3 (onZoomOutClick), fabFour id 4 (onMemoryListClick),
        // fabFive id 5 (onZoomInClick) and fabSeven id 6 (onMyLocationClick).
        if ((dirtyFlags & 0x2L) != 0) {

            this.fabOne.setOnClickListener(clickListener4);
            this.fabTwo.setOnClickListener(clickListener6);
            this.fabThree.setOnClickListener(clickListener5);
            this.fabFour.setOnClickListener(clickListener2);
            this.fabFive.setOnClickListener(clickListener3);
            this.fabSeven.setOnClickListener(clickListener1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }
}
