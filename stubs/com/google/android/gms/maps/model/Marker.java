// Stand-in for the Maps SDK's Marker (see stubs/com/google/android/gms/maps/MapView): a marker placed
// on a GoogleMap, drawn by the map until it is removed.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class Marker {

    /** What the map does when a marker changes: redraw, or drop it. */
    public interface Owner {
        void onMarkerChanged(Marker marker, boolean removed);
    }

    private final Owner owner;
    private final MarkerOptions options;
    private Object tag;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /** The marker's image, or null for the map's plain pin. */
    public Bitmap getIcon() {
        return options.getIcon() == null ? null : options.getIcon().bitmap;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.onMarkerChanged(this, true);
    }
}
