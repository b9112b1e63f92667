// Stand-in for play-services-location's FusedLocationProviderClient (the fused location provider runs
// in Google Play services, which this machine lacks). It hands on to Android's LocationManager: the
// last location is the newest last known fix of the enabled providers, and updates come from GPS for
// high accuracy, else from the network provider (whichever of the two is enabled).
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FusedLocationProviderClient {

    private static final Map<LocationListener, android.location.LocationListener> LISTENERS = new HashMap<>();

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Completes with null when no provider has a fix, and fails without the location permission. */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> result = new TaskCompletionSource<>();
        try {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            result.setResult(newest);
        } catch (SecurityException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        List<String> enabled = manager.getProviders(true);
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                && enabled.contains(LocationManager.GPS_PROVIDER) || !enabled.contains(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        removeLocationUpdates(listener);
        android.location.LocationListener forward = listener::onLocationChanged;
        LISTENERS.put(listener, forward);
        manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, forward,
                looper != null ? looper : Looper.getMainLooper());
    }

    public void removeLocationUpdates(LocationListener listener) {
        android.location.LocationListener forward = LISTENERS.remove(listener);
        if (forward != null) {
            manager.removeUpdates(forward);
        }
    }
}
