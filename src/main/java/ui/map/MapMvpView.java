/*
 * Callbacks MapPresenter forwards from its button handlers and location-permission grants.
 */
package ui.map;

public interface MapMvpView {
    void onZoomInClicked();

    void onZoomOutClicked();

    void onCurrentLocationClicked();

    void onFilterClicked();

    void onMemoryListClicked();

    void onLocationPermissionGranted();
}
