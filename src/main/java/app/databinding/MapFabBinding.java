/*
 * Holds the view references of the map tab, which are the MapView, seven floating action buttons
 * and a ConstraintLayout Group. It also holds a MapPresenter slot that a subclass fills through
 * setPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.ixnetro.memorize.views.theme.AppFloatingActionButton;
import com.google.android.gms.maps.MapView;
import ui.map.MapPresenter;

/** Views of the map tab (fragment_map): the map and its buttons. */
public abstract class MapFabBinding extends ViewDataBinding {
    public final AppFloatingActionButton fabOne;
    public final AppFloatingActionButton fabTwo;
    public final AppFloatingActionButton fabThree;
    public final AppFloatingActionButton fabFour;
    public final AppFloatingActionButton fabFive;
    public final AppFloatingActionButton fabSix;
    public final AppFloatingActionButton fabSeven;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once.
     */
    public final Group groupMapOptions;
    public final MapView mapView;
    /**
     * The constructor does not set this field, so it stays null until a subclass assigns it.
     */
    protected MapPresenter mapViewModel;

    protected MapFabBinding(Object bindingComponent, View root, int localFieldCount, AppFloatingActionButton fabOne,
            AppFloatingActionButton fabTwo, AppFloatingActionButton fabThree, AppFloatingActionButton fabFour,
            AppFloatingActionButton fabFive, AppFloatingActionButton fabSix, AppFloatingActionButton fabSeven,
            Group groupMapOptions, MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.fabOne = fabOne;
        this.fabTwo = fabTwo;
        this.fabThree = fabThree;
        this.fabFour = fabFour;
        this.fabFive = fabFive;
        this.fabSix = fabSix;
        this.fabSeven = fabSeven;
        this.groupMapOptions = groupMapOptions;
        this.mapView = mapView;
    }

    /**
     * Left abstract so that the generated subclass decides how the presenter is stored and bound.
     */
    public abstract void setPresenter(MapPresenter presenter);
}
