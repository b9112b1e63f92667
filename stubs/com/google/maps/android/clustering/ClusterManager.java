// Stand-in for android-maps-utils' ClusterManager (the utilities draw on the Maps SDK, replaced here
// by the plain map of stubs/com/google/android/gms/maps/MapView). It keeps the items it is given,
// groups those that fall in the same square of about 100 dp at the camera's zoom, and has its
// renderer place one marker per group or per item. Set as the map's camera-idle, marker-click and
// info-window-click listener, it groups again when the zoom changes, hands a tap on a group's marker
// to the cluster listener, and a tap on an item's info window to the item info window listener.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick(T item);
    }

    private static final double CELL_DP = 100;
    private static final double TILE_DP = 256;

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemInfoWindowClickListener<T> itemInfoWindowClickListener;
    private float clusteredZoom = Float.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.render(new ArrayList<>());
        this.renderer = renderer;
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemInfoWindowClickListener(OnClusterItemInfoWindowClickListener<T> listener) {
        itemInfoWindowClickListener = listener;
    }

    public void clearItems() {
        items.clear();
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    /** Groups the items at the camera's zoom and places their markers. */
    public void cluster() {
        float zoom = (float) Math.floor(map.getCameraPosition().zoom);
        double cell = CELL_DP / TILE_DP / Math.pow(2, zoom);
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng at = item.getPosition();
            double x = (at.longitude + 180) / 360;
            double sin = Math.sin(Math.toRadians(at.latitude));
            double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
            String key = (long) Math.floor(x / cell) + ":" + (long) Math.floor(y / cell);
            List<T> members = cells.get(key);
            if (members == null) {
                cells.put(key, members = new ArrayList<>());
            }
            members.add(item);
        }
        List<Cluster<T>> clusters = new ArrayList<>();
        for (List<T> members : cells.values()) {
            clusters.add(new ItemGroup<>(members));
        }
        clusteredZoom = zoom;
        renderer.render(clusters);
    }

    @Override
    public void onCameraIdle() {
        if (Math.floor(map.getCameraPosition().zoom) != clusteredZoom) {
            cluster();
        }
    }

    /** A group's marker goes to the cluster listener; an item's marker opens its info window. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        return cluster != null && clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        if (item != null && itemInfoWindowClickListener != null) {
            itemInfoWindowClickListener.onClusterItemInfoWindowClick(item);
        }
    }

    private static final class ItemGroup<T extends ClusterItem> implements Cluster<T> {
        private final List<T> members;

        ItemGroup(List<T> members) {
            this.members = members;
        }

        /** The mean of the members' places. */
        @Override
        public LatLng getPosition() {
            double latitude = 0;
            double longitude = 0;
            for (T item : members) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            return new LatLng(latitude / members.size(), longitude / members.size());
        }

        @Override
        public Collection<T> getItems() {
            return members;
        }

        @Override
        public int getSize() {
            return members.size();
        }
    }
}
