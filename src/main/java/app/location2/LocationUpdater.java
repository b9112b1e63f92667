package app.location2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Reaches the fused location provider on creation and tells onConnected once it is ready (on the
 * main thread, after the subclass is built); subclasses start updates from onConnected and receive
 * each fix in onLocationChanged. The caller must already hold location permission.
 */
public class LocationUpdater implements GoogleApiClient.ConnectionCallbacks, LocationListener {

    private static final long INTERVAL_MILLIS = 10000;

    private final FusedLocationProviderClient client;
    private final LocationRequest request;
    private boolean connected;

    /**
     * @param priority a LocationRequest priority, e.g. 100 for high accuracy
     */
    public LocationUpdater(Context context, int priority) {
        request = LocationRequest.create().setPriority(priority)
                .setInterval(INTERVAL_MILLIS).setFastestInterval(INTERVAL_MILLIS / 2);
        client = LocationServices.getFusedLocationProviderClient(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            onConnected(null);
        });
    }

    @Override
    public void onConnected(Bundle data) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @SuppressLint("MissingPermission")
    public final void startLocationUpdates() {
        if (connected) {
            try {
                client.requestLocationUpdates(request, this, Looper.getMainLooper());
            } catch (SecurityException e) {
                // no location permission (yet): no updates
            }
        }
    }

    /**
     * Stops the updates and disconnects; a new LocationUpdater is needed for later fixes.
     */
    public final void stopLocationUpdates() {
        if (connected) {
            client.removeLocationUpdates(this);
            connected = false;
        }
    }
}
