/*
 * Represents one memory as a map marker for marker clustering: the clustering library reads
 * getPosition for placement and getTitle and getSnippet for the marker text. The title falls back
 * from place name and address to the coordinates. The snippet is built from createdDate through
 * getDayTime, getDayWithDate and getDateTimeline. Latitude and longitude are boxed and may be
 * null, which getTitle tolerates but getPosition does not.
 */
package com.ixnetro.memorize.data.model.memory;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

import app.util.DateHelper;
import app.util.AppUiHelper;

import app.ext.DateUtilsKt;
import app.ext.CommonExtensionsKt;

import kotlin.text.StringsKt;

public final class MapItem implements ClusterItem {

    private long id;

    private long memoryId;

    private long createdDate;

    private String placeName;

    private String address;

    /**
     * Boxed so an unset coordinate stays null; getPosition needs both set before the item is
     * clustered.
     */
    private Double latitude;

    private Double longitude;

    private String userLabel;

    private String photoPath;

    public MapItem() {
    }

    /**
     * Pads the day of month from DateHelper to two characters with '0', so day 5 becomes "05",
     * then appends " - " and the weekday-and-date text.
     */
    private final String getDayTime() {
        return StringsKt.padStart(
                DateHelper.instance.format(this.createdDate, "d"), 2, '0')
                + " - " + getDayWithDate();
    }

    private final String getDayWithDate() {
        StringBuilder sb = new StringBuilder();
        sb.append(DateUtilsKt.weekdayName(this.createdDate));
        sb.append(" ");
        sb.append(DateUtilsKt.formatDayOfMonth(this.createdDate, false));
        return sb.toString();
    }

    public final String getAddress() {
        return this.address;
    }

    public final long getCreatedDate() {
        return this.createdDate;
    }

    public final String getDateTimeline() {
        return DateUtilsKt.formatMonthNameYear(this.createdDate, " ");
    }

    public final long getId() {
        return this.id;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final long getMemoryId() {
        return this.memoryId;
    }

    public final String getPhotoPath() {
        return this.photoPath;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    @Override
    public LatLng getPosition() {
        // Unboxes both coordinates, so a null latitude or longitude throws NullPointerException
        // here.
        return new LatLng(this.latitude.doubleValue(), this.longitude.doubleValue());
    }

    @Override
    public String getSnippet() {
        // The day text and the month-and-year text from getDateTimeline are joined with a single
        // space.
        return getDayTime() + " " + getDateTimeline();
    }

    @Override
    public String getTitle() {
        // Order of fallbacks: place name with address, then address alone, then coordinates, then
        // an empty string when either coordinate is null.
        if (this.placeName == null || this.placeName.isEmpty()) {
            if (this.address == null || this.address.isEmpty()) {
                return (this.latitude == null
                        || this.longitude == null) ? ""
                        : AppUiHelper.formatCoordinates(this.latitude.doubleValue(),
                                this.longitude.doubleValue());
            }
            return CommonExtensionsKt.removeNullStrings(this.address);
        }
        // A set place name is joined to the address even when the address is null or empty, so the
        // joined text can hold "null" or end in ", " when it reaches removeNullStrings.
        return CommonExtensionsKt.removeNullStrings(this.placeName + ", " + this.address);
    }

    public final String getUserLabel() {
        return this.userLabel;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setMemoryId(long memoryId) {
        this.memoryId = memoryId;
    }

    public final void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public final void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
}
