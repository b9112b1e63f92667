/*
 * Mutable location record holding coordinates plus an optional address, place name and label.
 * getPlaceAndAddress builds one display line from whichever of those parts are present and passes
 * it through removeNullStrings before returning it.
 */
package com.ixnetro.memorize.data.database.entity;

import app.ext.CommonExtensionsKt;

import app.util.AppUiHelper;

public final class Location {
    private long id;

    private double latitude;

    private double longitude;

    private String address;

    private String placeName;

    private String label;

    public final String getAddress() {
        return this.address;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    /**
     * The parts are applied in order. It starts from the address; a non-empty place name gives
     * "place - address"; an empty or null address replaces everything with formatted coordinates,
     * which drops the place name. Last, a non-empty label is put in front. With label "Home",
     * place "Cafe" and address "Main St" the result is "Home - Cafe - Main St". With place "Cafe"
     * but no address, only the coordinates remain, plus any label.
     */
    public final String getPlaceAndAddress() {
        String result = this.address;
        CharSequence placeName = this.placeName;
        if (placeName != null && placeName.length() != 0) {
            result = this.placeName + " - " + this.address;
        }

        CharSequence address = this.address;
        if (address == null || address.length() == 0) {
            result = AppUiHelper.formatCoordinates(this.latitude, this.longitude);
        }

        CharSequence label = this.label;
        if (label != null && label.length() != 0) {
            result = this.label + " - " + result;
        }

        return CommonExtensionsKt.removeNullStrings(result);
    }

    public final String getPlaceName() {
        return this.placeName;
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

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
