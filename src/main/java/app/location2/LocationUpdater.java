package app.location2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Connects to the fused location provider on creation; subclasses start updates from onConnected
 * and receive each fix in onLocationChanged. The caller must already hold location permission.
 */
public class LocationUpdater implements GoogleApiClient.ConnectionCallbacks, LocationListener {

    private static final long INTERVAL_MILLIS = 10000;

    private final GoogleApiClient client;
    private final LocationRequest request;

    /**
     * @param priority a LocationRequest priority, e.g. 100 for high accuracy
     */
    public LocationUpdater(Context context, int priority) {
        request = LocationRequest.create().setPriority(priority)
                .setInterval(INTERVAL_MILLIS).setFastestInterval(INTERVAL_MILLIS / 2);
        client = new GoogleApiClient.Builder(context).addApi(LocationServices.API).addConnectionCallbacks(this).build();
        client.connect();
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
        if (client.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(client, request, this);
        }
    }

    /**
     * Stops the updates and disconnects; a new LocationUpdater is needed for later fixes.
     */
    public final void stopLocationUpdates() {
        if (client.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client, this);
            client.disconnect();
        }
    }
}
