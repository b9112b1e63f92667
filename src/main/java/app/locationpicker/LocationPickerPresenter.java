/*
 * Presents a location picker: it turns a LatLng into a Location by reverse geocoding, asks for
 * fine location permission, and opens search or LocationEditSheet on button clicks. Results go
 * back through the LocationPickerView returned by getPayload. The geocoding subscription is held
 * in the inherited composite disposable.
 */
package app.locationpicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import app.base.BaseViewModel;
import app.data.SettingsProvider;
import app.ext.CommonExtensionsKt;
import app.rx.SchedulerProvider;
import app.util.AppUiHelper;

import kotlin.collections.CollectionsKt;

import com.ixnetro.memorize.data.database.entity.Location;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

public final class LocationPickerPresenter
        extends BaseViewModel<LocationPickerView> {

    public LocationPickerPresenter(SettingsProvider dataManager,
                                   SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    private void requestLocationPermission(Context context) {
        // Dexter asks through the view's activity. A grant is reported to the view, and a
        // permanent denial opens the permission rationale through the passed context, which
        // therefore must be an Activity. An ordinary denial does nothing.
        Dexter.withActivity(getPayload().getActivity())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        getPayload().onPermissionGranted();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            AppUiHelper.showPermissionRationale((Activity) context,
                                    1);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        // Goes straight on with the permission request without showing a rationale
                        // of its own.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * True only when fine location is granted right now, and it never prompts.
     */
    public boolean hasLocationPermission(Context context) {
        return PackageManager.PERMISSION_GRANTED
                == androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void resolveLocation(Context context, LatLng result) {
        getCompositeDisposable().add(CommonExtensionsKt.applySchedulers(Observable.fromCallable(() -> {

            // A failed or empty lookup still yields a Location with the coordinates, just without
            // address or place name.
            List<Address> addresses = CollectionsKt.emptyList();

            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                addresses = geocoder.getFromLocation(
                        result.latitude, result.longitude, 1);
            } catch (Throwable t) {
                // lookup failed, the location is returned without an address
            }

            Location loc = new Location();
            loc.setLatitude(result.latitude);
            loc.setLongitude(result.longitude);

            // Only the first result is used: its first address line becomes the address and its
            // thoroughfare the place name, and either may be null.
            if (addresses != null && !addresses.isEmpty()) {
                loc.setAddress(addresses.get(0).getAddressLine(0));
                loc.setPlaceName(addresses.get(0).getThoroughfare());
            }

            return loc;
        })).subscribe(it -> getPayload()
                        .setLocation(it),
                throwable -> {
                    // Any error reaching the subscriber is logged and reported to the view through
                    // showError.
                    throwable.printStackTrace();
                    getPayload().showError();
                }));
    }

    public void onSearchClick(View v) {
        getPayload().showLocationSearch();
    }

    public void onEditLocationClick(View v) {
        // LocationEditSheet writes the edits into this same object and passes it back, so the view
        // receives it again through setLocation.
        Location loc = getPayload().getLocation();

        new LocationEditSheet(v.getContext(), loc, new LocationSelectedListener() {
            @Override
            public void onLocationSelected(Location location) {
                getPayload().setLocation(location);
            }
        }).show();
    }

    public void onCurrentLocationClick(View v) {
        // Only requests permission, and acting on the current location is left to the view's
        // onPermissionGranted.
        requestLocationPermission(v.getContext());
    }
}
