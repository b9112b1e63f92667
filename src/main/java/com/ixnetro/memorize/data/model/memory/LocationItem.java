/*
 * Holds one saved location with its memory count and builds two views of it. getLocation copies
 * the fields into a new Location entity, and getPlaceAndAddress composes one display line from
 * label, place name, address and coordinates. Fields start at their defaults (0, 0.0, null) and
 * are filled only through the setters.
 */
package com.ixnetro.memorize.data.model.memory;

import com.ixnetro.memorize.data.database.entity.Location;

import app.util.AppUiHelper;

import app.ext.CommonExtensionsKt;

public final class LocationItem {

    private long id;

    private String placeName;

    private double latitude;

    private double longitude;

    private String address;

    private String label;

    private int memoryCount;

    public final String getAddress() {
        return address;
    }

    public final long getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final double getLatitude() {
        return latitude;
    }

    /**
     * memoryCount is not copied, and the Location is a fresh object, so changing it leaves this
     * item as it was.
     */
    public final Location getLocation() {
        Location location = new Location();
        location.setId(id);
        location.setPlaceName(placeName);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAddress(address);
        location.setLabel(label);
        return location;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final int getMemoryCount() {
        return memoryCount;
    }

    /**
     * Example: placeName "Park", address "Main St" and label "Home" give "Home - Park - Main St"
     * before the two cleanup calls at the end.
     */
    public final String getPlaceAndAddress() {
        String placeAndAddress;
        if (this.placeName == null || this.placeName.isEmpty()) {
            placeAndAddress = this.address;
        } else {
            placeAndAddress = this.placeName + " - " + this.address;
        }
        // An empty or null address replaces whatever was built above, even a place name, with the
        // formatted coordinates; so placeName "Park" with no address shows only the coordinates.
        if (this.address == null || this.address.isEmpty()) {
            placeAndAddress = AppUiHelper.formatCoordinates(this.latitude, this.longitude);
        }
        // The label is prefixed last so it leads every form of the line, including the coordinate
        // form.
        if (this.label != null && !this.label.isEmpty()) {
            placeAndAddress = this.label + " - " + placeAndAddress;
        }

        return CommonExtensionsKt.trimQuotes(
                placeAndAddress != null ? CommonExtensionsKt.removeNullStrings(placeAndAddress) : null);
    }

    public final String getPlaceName() {
        return placeName;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setMemoryCount(int memoryCount) {
        this.memoryCount = memoryCount;
    }

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
