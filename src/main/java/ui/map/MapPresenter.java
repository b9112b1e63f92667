/*
 * Backs a map screen by passing calls through to SettingsProvider: whether the map is enabled, the
 * saved zoom, the map items, and memories looked up by id as LiveData. The click handlers take a
 * View, so layouts can bind them directly, and forward each tap to the matching callback on the
 * view from getPayload(). onMyLocationClick instead runs a Dexter request for fine location, and a
 * grant is reported through onLocationPermissionGranted. onLocationClick forwards with no
 * permission check; callers can use hasLocationPermission first.
 */
package ui.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.rx.SchedulerProvider;
import app.util.AppUiHelper;

import com.ixnetro.memorize.data.model.memory.MapItem;
import com.ixnetro.memorize.data.model.memory.MemoryItem;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

public final class MapPresenter extends BaseViewModel<MapMvpView> {

    private final SettingsProvider dataManager;
    private final SchedulerProvider schedulerProvider;

    public MapPresenter(SettingsProvider dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
    }

    public final boolean isMapEnabled() {
        return dataManager.isMapEnabled();
    }

    public final int getMapZoom() {
        return dataManager.getMapZoom();
    }

    public final LiveData<List<MapItem>> getMapItems() {
        return dataManager.getMapItems();
    }

    public final LiveData<List<MemoryItem>> getMemoriesByIds(List<Long> ids) {
        return dataManager.observeMemoriesByIds(ids);
    }

    public final void onFilterClick(View v) {
        getPayload().onFilterClicked();
    }

    public final void onLocationClick(View v) {
        getPayload().onCurrentLocationClicked();
    }

    public final void onMemoryListClick(View v) {
        getPayload().onMemoryListClicked();
    }

    public final void onZoomInClick(View v) {
        getPayload().onZoomInClicked();
    }

    public final void onZoomOutClick(View v) {
        getPayload().onZoomOutClicked();
    }

    public final void onMyLocationClick(View v) {
        // The tapped view's context must be an Activity, because requestLocationPermission casts
        // it for Dexter and the rationale helper.
        requestLocationPermission(v.getContext());
    }

    public final void setMapEnabled(boolean enabled) {
        dataManager.setMapEnabled(enabled);
    }

    public final void setMapZoom(int zoom) {
        dataManager.setMapZoom(zoom);
    }

    public final boolean hasLocationPermission(Context context) {
        // Only ACCESS_FINE_LOCATION is checked; coarse location alone returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission(Context context) {
        Dexter.withActivity((Activity) context)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permission) {
                        getPayload().onLocationPermissionGranted();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial shows the rationale screen. An ordinary denial
                        // does nothing, so the next tap asks again.
                        if (response.isPermanentlyDenied()) {
                            AppUiHelper.showPermissionRationale((Activity) context, 1);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Goes straight on to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
}
