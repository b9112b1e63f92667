// Stand-in for the Maps SDK's GoogleMap (play-services-maps needs Google Play services, which this
// machine lacks; the SDK is a renderer and is not rebuilt). It keeps what the code gives it (camera,
// markers, type, style, padding, listeners) and MapView draws it plainly: no tiles, a coloured
// ground with a grid of meridians and parallels, the markers and an info window.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Owner {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions style;
    final int[] padding = new int[4];
    private boolean myLocationEnabled;
    private boolean idlePending;
    Marker infoWindowMarker;
    OnCameraIdleListener cameraIdleListener;
    OnCameraMoveListener cameraMoveListener;
    OnMarkerClickListener markerClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    OnMapLongClickListener mapLongClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * This always returns 21, whereas the library's maximum depends on the map type and the place
     * under the camera.
     */
    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.move.from(this));
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        cameraStopped();
    }

    void setCamera(CameraPosition position) {
        camera = new CameraPosition(position.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom)));
        view.refresh();
    }

    /** Tells the idle listener once the camera has stopped, after the move that is under way. */
    void cameraStopped() {
        if (!idlePending) {
            idlePending = true;
            handler.post(() -> {
                idlePending = false;
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    CameraPosition fit(LatLngBounds bounds, int pad) {
        double width = view.getWidth() - padding[0] - padding[2] - 2.0 * pad;
        double height = view.getHeight() - padding[1] - padding[3] - 2.0 * pad;
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
        }
        double west = MapView.worldX(bounds.southwest.longitude);
        double east = MapView.worldX(bounds.northeast.longitude);
        double north = MapView.worldY(bounds.northeast.latitude);
        double south = MapView.worldY(bounds.southwest.latitude);
        double tile = view.tileSize();
        double zoom = Math.min(Math.log(width / tile / Math.max(east - west, 1e-9)),
                Math.log(height / tile / Math.max(south - north, 1e-9))) / Math.log(2);
        LatLng centre = MapView.toLatLng((west + east) / 2, (north + south) / 2);
        return new CameraPosition(centre, (float) Math.min(zoom, MAX_ZOOM));
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        view.refresh();
    }

    MapStyleOptions getStyle() {
        return style;
    }

    /** Returns false, keeping the old style, when the style is not the SDK's JSON form. */
    public boolean setMapStyle(MapStyleOptions options) {
        try {
            if (options != null) {
                options.baseColor();
            }
        } catch (Exception e) {
            return false;
        }
        style = options;
        view.refresh();
        return true;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.refresh();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Shows the device's last known place and the my-location button; needs the location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view.getContext().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != 0
                && view.getContext().checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
        view.onMyLocationChanged();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.refresh();
        return marker;
    }

    @Override
    public void onMarkerChanged(Marker marker, boolean removed) {
        if (removed) {
            markers.remove(marker);
            if (infoWindowMarker == marker) {
                infoWindowMarker = null;
            }
        }
        view.refresh();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }
}
