/*
 * Holds one memory as a flat view model for lists and the read view. It joins the memory row with
 * the columns of its category, location, weather, mood and photo into a single object.
 * Companion.getFromMemory and getMemory copy the row part in and out. getCategory, setCategory,
 * getLocation, setLocation and setWeather turn the related parts into entity objects and back.
 * Display getters turn these fields into text and View visibility values, and the
 * ListMetadataStatus flags decide which parts appear. getSyncMemory and getExportMemory produce
 * migration copies, replacing a positive-infinite temperature with null.
 */
package com.ixnetro.memorize.data.model.memory;

import android.content.Context;
import android.view.View;

import com.ixnetro.memorize.App;
import com.ixnetro.memorize.R;
import com.ixnetro.memorize.data.database.entity.Audio;
import com.ixnetro.memorize.data.database.entity.Category;
import com.ixnetro.memorize.data.database.entity.Location;
import com.ixnetro.memorize.data.database.entity.Memory;
import com.ixnetro.memorize.data.database.entity.Tag;
import com.ixnetro.memorize.data.database.entity.Weather;
import com.ixnetro.memorize.data.model.migration.ExportMemory;
import com.ixnetro.memorize.data.model.migration.SyncMemory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUiHelper;
import app.util.DateHelper;
import app.util.MemoryHtml;

import app.ext.CommonExtensionsKt;
import app.ext.ContextKt;
import app.ext.DateUtilsKt;

import kotlin.math.MathKt;

import kotlin.text.StringsKt;

/**
 * Equality and hashing depend only on memoryId, so two instances with the same id are
 * interchangeable in sets and maps even if their display fields differ.
 */
public final class MemoryItem {
    public static final int PREVIEW_TEXT_SIZE = 2000;
    /**
     * Companion object holding the factory that builds an item from a Memory row.
     */
    public static final Companion Companion = new Companion(null);
    private String address;
    private long audioCount;
    private String categoryBackground;
    private Integer categoryColor;
    private long categoryId;
    private String categoryName;
    private String convertedCreatedDate;
    private String convertedModifiedDate;
    private Long createdDate;
    private String date;
    private boolean exifDataAvailable;
    private String exifDate;
    private double[] exifLocation;
    private boolean fromLocation;
    private boolean hasExifLocation;
    /**
     * Transient, and not written by the Parcelable wrapper either, so it is lost when the item
     * goes through a parcel.
     */
    private transient Object imageResource;
    private boolean isSelected;
    private long lastSyncTime;
    private Double latitude;
    private long locationId;
    private Double longitude;
    private long memoryId;
    private Long modifiedDate;
    private int mood;
    private String moodIcon;
    private String moodName;
    private long photoCount;
    private long photoId;
    private String photoMd5;
    private String photoPath;
    private String placeName;
    private String previewText;
    private int searchCount;
    private String searchTerm;
    private int starred;
    private String tagString;
    private Double temperature;
    private String text;
    private String title;
    private Integer titleColor;
    private String userLabel;
    private String uuid;
    private String weatherCode;
    private String weatherDescription;
    private long weatherId;
    /**
     * Starts as 0 rather than null, so a parcelled copy carries a present value unless a setter
     * stores null.
     */
    private Integer moodColor = 0;
    /**
     * Transient and not parcelled; a copy rebuilt from a parcel gets the empty list again.
     */
    private transient List<Tag> tags = CollectionsKt.emptyList();

    /**
     * Defaults to GONE; callers switch it with setDateVisibility.
     */
    private int dateVisibility = View.GONE;
    /**
     * Resolved from a color resource each time an instance is constructed, including during
     * unparcelling.
     */
    private int dateBackground = AppUiHelper.
            getColor(R.color.timeline_date);

    private int categoryColorVisibility = View.GONE;


    private int lineCount = 2;
    /**
     * Its flags decide which parts the metadata getters, getImagePath and getPhotoVisibility show.
     * The setter rejects null, so the getters can call it without a check.
     */
    private ListMetadataStatus metadataStatus = ListMetadataStatus.Companion.getDefault();

    /**
     * Any value other than "C" makes getWeatherMetadata show the stored temperature as is, with a
     * Fahrenheit sign.
     */
    private String tempUnits = "C";

    private String readViewConvertedText = "";

    private boolean highlightSearchText = true;

    /**
     * Reads createdDate twice and requires it non-null each time; checkNotNull throws when it is
     * missing. The result is the short weekday name, a space, then the formatted day of month.
     */
    private String getDayWithDate() {
        Long created = this.createdDate;
        Intrinsics.checkNotNull(created);
        String weekday = DateUtilsKt.shortWeekdayName(created);
        Long created2 = this.createdDate;
        Intrinsics.checkNotNull(created2);
        return weekday + " " + DateUtilsKt.formatDayOfMonth(created2, false);
    }

    /**
     * Places a fixed symbol and a space before the user's own label for the location.
     */
    private String getLocationLabel() {
        return "\ud83d\udccc " + this.userLabel;
    }

    /**
     * Any object that is not a MemoryItem, and null, is unequal. For MemoryItems only memoryId is
     * compared, matching hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (MemoryItem.class.isAssignableFrom(obj.getClass())) {
            return this.memoryId == ((MemoryItem) obj).memoryId;
        }
        return false;
    }

    public final String getAddress() {
        return this.address;
    }

    public final long getAudioCount() {
        return this.audioCount;
    }

    /**
     * Builds a fresh Category from the four flat category fields on each call, so changing the
     * result does not change this item.
     */
    public final Category getCategory() {
        Category category = new Category();
        category.setId(this.categoryId);
        category.setName(this.categoryName);
        category.setColor(this.categoryColor);
        category.setBackground(this.categoryBackground);
        return category;
    }

    public final String getCategoryBackground() {
        return this.categoryBackground;
    }

    public final Integer getCategoryColor() {
        return this.categoryColor;
    }

    /**
     * Uses the stored category color when there is one. Without it, the dark theme returns a fixed
     * color constant and the light theme returns the app theme color, both read through the App
     * context.
     */
    public final int getCategoryColorMetadata() {
        Integer color = this.categoryColor;
        if (color == null) {
            App.Companion app = App.Companion;
            color = ContextKt.isDarkTheme(app.getContext()) ? -3355444 :
                    ContextKt.getThemeColor(app.getContext());
        } else {
            Intrinsics.checkNotNull(color);
        }
        return color;
    }

    /**
     * Same fallback as getCategoryColorMetadata, except that the dark theme uses the
     * black_effective color resource instead of the fixed constant.
     */
    public final int getCategoryColorMetadataPrint() {
        Integer color = this.categoryColor;
        if (color == null) {
            App.Companion app = App.Companion;
            color = ContextKt.isDarkTheme(app.getContext()) ? AppUiHelper.
                    getColor(R.color.black_effective) :
                    ContextKt.getThemeColor(app.getContext());
        } else {
            Intrinsics.checkNotNull(color);
        }
        return color;
    }

    public final int getCategoryColorVisibility() {
        return this.categoryColorVisibility;
    }

    public final long getCategoryId() {
        return this.categoryId;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getConvertedCreatedDate() {
        return this.convertedCreatedDate;
    }

    public final String getConvertedModifiedDate() {
        return this.convertedModifiedDate;
    }

    public final CharSequence getConvertedPreviewText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With "Title in memories" off the list shows the text alone.
        String shownTitle = App.Companion.getDataManager(context).isTitleInMemory() ? this.title : null;
        return MemoryHtml.companion.toPreviewText(context, this.previewText, shownTitle, this);
    }

    public final Long getCreatedDate() {
        return this.createdDate;
    }

    public final String getDate() {
        return this.date;
    }

    public final int getDateBackground() {
        return this.dateBackground;
    }

    /**
     * Returns convertedCreatedDate as a new string built by concatenation.
     */
    public final String getDateTimeline() {
        return "" + this.convertedCreatedDate;
    }

    public final int getDateVisibility() {
        return this.dateVisibility;
    }

    /**
     * Builds the time and day part of the list metadata from two metadataStatus flags, with ", "
     * between them when both are on. The date part needs a non-null createdDate.
     */
    public final String getDayTime() {
        StringBuilder sb = new StringBuilder();
        if (this.metadataStatus.getTime()) {
            // Only one leading "0" is removed, so a formatted "08:15" becomes "8:15".
            sb.append(StringsKt.removePrefix(DateHelper.instance.
                    formatTime(this.createdDate), "0"));
        }
        if (this.metadataStatus.getDate()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(getDayWithDate());
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    public final boolean getExifDataAvailable() {
        return this.exifDataAvailable;
    }

    public final String getExifDate() {
        return this.exifDate;
    }

    public final double[] getExifLocation() {
        return this.exifLocation;
    }

    /**
     * Copies the content and display fields into an ExportMemory, with three new empty lists for
     * the final constructor arguments. Ids are not part of the copy.
     */
    public final ExportMemory getExportMemory() {
        String text = this.text;
        String title = this.title;
        Integer titleColor = this.titleColor;
        Long createdDate = this.createdDate;
        int starred = this.starred;
        int mood = this.mood;
        String moodIcon = this.moodIcon;
        String moodName = this.moodName;
        Integer moodColor = this.moodColor;
        String placeName = this.placeName;
        String address = this.address;
        ExportMemory exportMemory = new ExportMemory(text, title, titleColor, createdDate, starred, mood, moodIcon, moodName, moodColor,
                placeName,
                address, this.userLabel, this.latitude, this.longitude, this.temperature,
                this.weatherCode,
                this.weatherDescription, this.categoryName, this.categoryColor, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        // Double.toString of a positive infinite value is "Infinity", and the comparison ignores
        // case; such a temperature is exported as null instead.
        Double temperature2 = exportMemory.getTemperature();
        if (StringsKt.equals("Infinity", temperature2 != null ? temperature2.
                toString() : null, true)) {
            exportMemory.setTemperature(null);
        }
        return exportMemory;
    }

    public final boolean getFromLocation() {
        return this.fromLocation;
    }

    public final boolean getHasExifLocation() {
        return this.hasExifLocation;
    }

    public final boolean getHighlightSearchText() {
        return this.highlightSearchText;
    }

    /**
     * Returns null when the photo flag in metadataStatus is off, even if photoPath is set.
     */
    public final String getImagePath() {
        return this.metadataStatus.getPhoto() ? this.photoPath : null;
    }

    public final Object getImageResource() {
        return this.imageResource;
    }

    public final long getLastSyncTime() {
        return this.lastSyncTime;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final int getLineCount() {
        return this.lineCount;
    }

    /**
     * Builds a fresh Location from the flat fields. latitude and longitude must both be non-null,
     * or checkNotNull throws.
     */
    public final Location getLocation() {
        Location location = new Location();
        location.setId(this.locationId);
        location.setPlaceName(this.placeName);
        Double latitude = this.latitude;
        Intrinsics.checkNotNull(latitude);
        location.setLatitude(latitude);
        Double longitude = this.longitude;
        Intrinsics.checkNotNull(longitude);
        location.setLongitude(longitude);
        location.setAddress(this.address);
        location.setLabel(this.userLabel);
        return location;
    }

    public final long getLocationId() {
        return this.locationId;
    }

    /**
     * Picks one location text in this order: the user label with its symbol, then place name with
     * address, then address alone, then formatted coordinates, and otherwise an empty string.
     */
    public final String getLocationMetadata() {
        String metadata;
        // A non-empty label returns at once and skips the separator cleanup at the end.
        if (!(this.userLabel == null || this.userLabel.length() == 0)) {
            return getLocationLabel();
        }
        if (!(this.placeName == null || this.placeName.length() == 0)) {
            // With placeName "Park" and address "Main St" this gives "Park, Main St".
            metadata = this.placeName + ", " + this.address;
        } else if (!(this.address == null || this.address.length() == 0)) {
            metadata = this.address;
            Intrinsics.checkNotNull(metadata);
        } else if (this.latitude != null && this.longitude != null) {
            Double latitude = this.latitude;
            Intrinsics.checkNotNull(latitude);
            double doubleValue = latitude.doubleValue();
            Double longitude = this.longitude;
            Intrinsics.checkNotNull(longitude);
            // Coordinates are used only when both are present and no place name or address text
            // exists.
            metadata = AppUiHelper.formatCoordinates(doubleValue, longitude);
        } else {
            metadata = "";
        }
        // Clean up separators left behind by missing parts
        String replaced = StringsKt.replace(metadata, "null, ", "",
                false);
        // The replacements run in sequence, so ",," collapses to "," before ", ," is handled.
        String replaced2 = StringsKt.replace(replaced, ",,", ",",
                false);
        return StringsKt.replace(replaced2, ", ,", ",",
                false);
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    /**
     * Copies only the columns of the memory row; related records are stored by id alone.
     */
    public final Memory getMemory() {
        Memory memory = new Memory();
        memory.setId(this.memoryId);
        memory.setText(this.text);
        memory.setTitle(this.title);
        memory.setTitleColor(this.titleColor);
        memory.setPreviewText(this.previewText);
        memory.setCreatedDate(this.createdDate);
        memory.setModifiedDate(this.modifiedDate);
        memory.setDate(this.date);
        memory.setStarred(this.starred);
        memory.setMood(this.mood);
        memory.setLocation(this.locationId);
        memory.setWeather(this.weatherId);
        memory.setCategory(this.categoryId);
        memory.setUuid(this.uuid);
        return memory;
    }

    public final long getMemoryId() {
        return this.memoryId;
    }

    /**
     * Builds the first metadata line from the starred mark, time and date, location and weather.
     * Each part is joined by a bullet separator only when something is already in the builder.
     */
    public final String getMetadata() {
        StringBuilder sb = new StringBuilder();
        // Only the value 1 counts as starred; the mark is a fixed symbol followed by a space.
        if (this.starred == 1) {
            sb.append((char) 10084);
            sb.append(" ");
        }

        // Either the time or the date flag is enough; getDayTime then includes whichever of the
        // two are on.
        if (this.metadataStatus.getTime() || this.metadataStatus.getDate()) {
            if (sb.length() > 0) {
                sb.append(" ");
                sb.append((char) 8226);
                sb.append(" ");
            }
            sb.append(getDayTime());
        }
        // Location text is added only when its flag is on and isLocationAvailable is true, that
        // is, when the location id is positive.
        if (this.metadataStatus.getLocation() && isLocationAvailable()) {
            if (sb.length() > 0) {
                sb.append(" ");
                sb.append((char) 8226);
                sb.append(" ");
            }
            sb.append(getLocationMetadata());
        }
        if (this.metadataStatus.getWeather() && isWeatherAvailable()) {
            if (sb.length() > 0) {
                sb.append(" ");
                sb.append((char) 8226);
                sb.append(" ");
            }
            sb.append(getWeatherMetadata());
        }
        // Null-text removal and trimming come first. Then a leading and a trailing bullet
        // separator are removed, and finally every " • null" is deleted.
        return
                StringsKt.replace(StringsKt.removeSuffix(StringsKt.removePrefix(CommonExtensionsKt.removeNullStrings(
                                sb.toString()).trim(), " • "), " • "),
                        " • null", "", false);
    }

    /**
     * Builds the second metadata line from audio, category, mood and tags. Every part starts with
     * a bullet separator, and the leading one is removed at the end. With a category "Work" and no
     * other parts, the builder holds " • Work" and the result is "Work".
     */
    public final String getMetadata2() {
        StringBuilder sb = new StringBuilder();
        if (this.metadataStatus.getAudio() && this.audioCount > 0) {
            sb.append(" ");
            sb.append((char) 8226);
            sb.append(" ");
            // The audio part is a fixed symbol followed by a space, shown only when at least one
            // audio item is counted.
            sb.append((char) 9834);
            sb.append(" ");
        }
        if (this.metadataStatus.getCategory() && this.categoryName != null) {
            sb.append(" " + ((char) 8226) + " " + this.categoryName);
        }
        // A mood value of 3 is never shown, whatever the mood flag says.
        if (this.metadataStatus.getMood() && this.mood != 3) {
            sb.append(" " + ((char) 8226) + " " + this.moodName);
        }
        if (this.metadataStatus.getTags()) {
            String tags = this.tagString;
            if (!(tags == null || tags.length() == 0)) {
                sb.append(" " + ((char) 8226) + " " +
                        CommonExtensionsKt.formatHashtags(this.tagString));
            }
        }
        // Only one leading and one trailing separator are removed; separators between parts stay.
        return StringsKt.removeSuffix(StringsKt.removePrefix(sb, " • "), " • ").toString();
    }

    /**
     * Builds the whole metadata2 text to decide visibility; whitespace-only text counts as empty.
     */
    public final int getMetadata2Visibility() {
        return StringsKt.trim(getMetadata2()).toString().length() == 0 ? View.GONE : View.VISIBLE;
    }

    public final ListMetadataStatus getMetadataStatus() {
        return this.metadataStatus;
    }

    /**
     * Builds the full metadata text on each call just to test whether it is blank.
     */
    public final int getMetadataVisibility() {
        return StringsKt.trim(getMetadata()).toString().length() == 0 ? View.GONE : View.VISIBLE;
    }

    public final Long getModifiedDate() {
        return this.modifiedDate;
    }

    public final int getMood() {
        return this.mood;
    }

    public final Integer getMoodColor() {
        return this.moodColor;
    }

    public final String getMoodIcon() {
        return this.moodIcon;
    }

    public final String getMoodName() {
        return this.moodName;
    }

    /**
     * Shows the selection marker only while the item is selected in multi-select.
     */
    public final int getMultiSelectVisibility() {
        return this.isSelected ? View.VISIBLE : View.GONE;
    }

    public final long getPhotoCount() {
        return this.photoCount;
    }

    public final String getPhotoCountText() {
        return String.valueOf(this.photoCount);
    }

    /**
     * A count of 0 or 1 gives INVISIBLE, which keeps the view's space in the layout; 2 or more
     * gives VISIBLE.
     */
    public final int getPhotoCountVisibility() {
        return this.photoCount > ((long) 1) ? View.VISIBLE : View.INVISIBLE;
    }

    public final long getPhotoId() {
        return this.photoId;
    }

    public final String getPhotoMd5() {
        return this.photoMd5;
    }

    public final String getPhotoPath() {
        return this.photoPath;
    }

    /**
     * Visible only when the photo flag is on, a path is set and the file exists on disk. The file
     * check runs on every call.
     */
    public final int getPhotoVisibility() {
        if (!this.metadataStatus.getPhoto()) {
            return View.GONE;
        }
        if (this.photoPath != null) {
            String path = this.photoPath;
            Intrinsics.checkNotNull(path);
            File file = new File(path);
            if (file.exists()) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final String getPreviewText() {
        return this.previewText;
    }

    public final String getReadViewConvertedText() {
        return this.readViewConvertedText;
    }

    /**
     * Joins location and weather for the read view, ignoring metadataStatus, with a bullet only
     * when both are available.
     */
    public final CharSequence getReadViewLocationWeather() {
        StringBuilder sb = new StringBuilder();
        if (isLocationAvailable()) {
            sb.append(getLocationMetadata());
        }
        if (isLocationAvailable() && isWeatherAvailable()) {
            sb.append(" • ");
        }
        if (isWeatherAvailable()) {
            sb.append(getWeatherMetadata());
        }
        // When neither part is available the empty builder itself is returned; otherwise null text
        // is removed and the result trimmed.
        return sb.length() == 0 ? sb : CommonExtensionsKt.removeNullStrings(sb.toString()).trim();
    }

    public final int getSearchCount() {
        return this.searchCount;
    }

    public final String getSearchTerm() {
        return this.searchTerm;
    }

    public final int getStarred() {
        return this.starred;
    }

    /**
     * Copies the fields into a SyncMemory, including ids, with three new empty lists for the final
     * constructor arguments. uuid, createdDate and modifiedDate must be non-null, or checkNotNull
     * throws before anything is built.
     */
    public final SyncMemory getSyncMemory() {
        long memoryId = this.memoryId;
        String uuid = this.uuid;
        Intrinsics.checkNotNull(uuid);
        String text = this.text;
        String title = this.title;
        Integer titleColor = this.titleColor;
        Long created = this.createdDate;
        Intrinsics.checkNotNull(created);
        long createdValue = created.longValue();
        Long modified = this.modifiedDate;
        Intrinsics.checkNotNull(modified);
        long modifiedValue = modified.longValue();
        int starred = this.starred;
        int mood = this.mood;
        String moodIcon = this.moodIcon;
        String moodName = this.moodName;
        Integer moodColor = this.moodColor;
        String placeName = this.placeName;
        String address = this.address;
        String userLabel = this.userLabel;
        Double latitude = this.latitude;
        Double longitude = this.longitude;
        Double temperature = this.temperature;
        String weatherCode = this.weatherCode;
        String weatherDescription = this.weatherDescription;
        String categoryName = this.categoryName;
        Integer categoryColor = this.categoryColor;
        long categoryId = this.categoryId;
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Audio> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList3 = new ArrayList<>();
        SyncMemory syncMemory =
                new SyncMemory(memoryId, uuid, text, title, titleColor, createdValue, modifiedValue, starred,
                        mood, moodIcon, moodName, moodColor, placeName, address,
                        userLabel, latitude, longitude, temperature, weatherCode, weatherDescription, categoryName, categoryColor, categoryId, arrayList,
                        arrayList2, arrayList3);
        // A positive-infinite temperature is replaced by null, as in getExportMemory.
        Double temperature2 = syncMemory.getTemperature();
        if (StringsKt.equals("Infinity", temperature2 != null ? temperature2.
                toString() : null, true)) {
            syncMemory.setTemperature(null);
        }
        return syncMemory;
    }

    public final String getTagString() {
        return this.tagString;
    }

    public final List<Tag> getTags() {
        return this.tags;
    }

    public final String getTempUnits() {
        return this.tempUnits;
    }

    public final Double getTemperature() {
        return this.temperature;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getTitleColor() {
        return this.titleColor;
    }

    public final String getUserLabel() {
        return this.userLabel;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final String getWeatherCode() {
        return this.weatherCode;
    }

    public final String getWeatherDescription() {
        return this.weatherDescription;
    }

    public final long getWeatherId() {
        return this.weatherId;
    }

    /**
     * Returns an empty string whenever temperature is null, even if a description exists.
     * Otherwise the text is the description, a comma and the temperature.
     */
    public final String getWeatherMetadata() {
        String temperatureText;
        if (this.temperature == null) {
            return "";
        }
        String fahrenheitText = this.temperature + "℉";
        // For "C" the temperature is rounded to an int, passed to AppUiHelper.fahrenheitToLong,
        // and followed by ℃. Any other unit shows the stored value as is, so 71.6 with "Sunny"
        // gives "Sunny, 71.6℉".
        if (Intrinsics.areEqual(this.tempUnits, "C")) {
            StringBuilder sb = new StringBuilder();
            Double temperature = this.temperature;
            Integer rounded = temperature != null ? MathKt.roundToInt(temperature) : null;
            Intrinsics.checkNotNull(rounded);
            sb.append(AppUiHelper.fahrenheitToLong(rounded.intValue()));
            sb.append('℃');
            temperatureText = sb.toString();
        } else {
            temperatureText = fahrenheitText;
        }
        return this.weatherDescription + ", " + temperatureText;
    }

    /**
     * Returns the hash of memoryId alone, so that it agrees with equals.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(this.memoryId);
    }

    /**
     * A category counts as set only when its id is positive; removeCategory sets it to 0.
     */
    public final boolean isCategoryAvailable() {
        return this.categoryId > 0;
    }

    /**
     * Only a positive location id counts as available.
     */
    public final boolean isLocationAvailable() {
        return this.locationId > ((long) 0) && this.locationId != -1;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Needs both a positive weather id and a non-null weather code.
     */
    public final boolean isWeatherAvailable() {
        return this.weatherId > 0 && this.weatherCode != null;
    }

    /**
     * Clears the id and all the category details together, so the category getters and
     * isCategoryAvailable all agree.
     */
    public final void removeCategory() {
        this.categoryId = 0;
        this.categoryBackground = null;
        this.categoryColor = null;
        this.categoryName = null;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAudioCount(long audioCount) {
        this.audioCount = audioCount;
    }

    /**
     * Copies all four category fields at once, keeping the flat fields consistent with
     * getCategory.
     */
    public final void setCategory(Category category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.categoryId = category.getId();
        this.categoryName = category.getName();
        this.categoryColor = category.getColor();
        this.categoryBackground = category.getBackground();
    }

    public final void setCategoryBackground(String categoryBackground) {
        this.categoryBackground = categoryBackground;
    }

    public final void setCategoryColor(Integer categoryColor) {
        this.categoryColor = categoryColor;
    }

    public final void setCategoryColorVisibility(int categoryColorVisibility) {
        this.categoryColorVisibility = categoryColorVisibility;
    }

    public final void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final void setConvertedCreatedDate(String convertedCreatedDate) {
        this.convertedCreatedDate = convertedCreatedDate;
    }

    public final void setConvertedModifiedDate(String convertedModifiedDate) {
        this.convertedModifiedDate = convertedModifiedDate;
    }

    public final void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDateBackground(int dateBackground) {
        this.dateBackground = dateBackground;
    }

    public final void setDateVisibility(int dateVisibility) {
        this.dateVisibility = dateVisibility;
    }

    public final void setExifDataAvailable(boolean exifDataAvailable) {
        this.exifDataAvailable = exifDataAvailable;
    }

    public final void setExifDate(String exifDate) {
        this.exifDate = exifDate;
    }

    public final void setExifLocation(double[] exifLocation) {
        this.exifLocation = exifLocation;
    }

    public final void setFromLocation(boolean fromLocation) {
        this.fromLocation = fromLocation;
    }

    public final void setHasExifLocation(boolean hasExifLocation) {
        this.hasExifLocation = hasExifLocation;
    }

    public final void setHighlightSearchText(boolean highlightSearchText) {
        this.highlightSearchText = highlightSearchText;
    }

    public final void setImageResource(Object imageResource) {
        this.imageResource = imageResource;
    }

    public final void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    /**
     * Replaces all the location fields with the values from the entity; getLocation reverses this.
     */
    public final void setLocation(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        this.locationId = location.getId();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.placeName = location.getPlaceName();
        this.address = location.getAddress();
        this.userLabel = location.getLabel();
    }

    public final void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setMemoryId(long memoryId) {
        this.memoryId = memoryId;
    }

    /**
     * Rejects null, because the display getters call this object without a check.
     */
    public final void setMetadataStatus(ListMetadataStatus listMetadataStatus) {
        Intrinsics.checkNotNullParameter(listMetadataStatus, "<set-?>");
        this.metadataStatus = listMetadataStatus;
    }

    public final void setModifiedDate(Long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public final void setMood(int mood) {
        this.mood = mood;
    }

    public final void setMoodColor(Integer moodColor) {
        this.moodColor = moodColor;
    }

    /**
     * Takes the mood's id, narrowed from long to int, along with its icon, name and color, in one
     * step.
     */
    public final void setMoodDetails(MoodItem moodItem) {
        Intrinsics.checkNotNullParameter(moodItem, "mood");
        this.mood = (int) moodItem.getId();
        this.moodIcon = moodItem.getIcon();
        this.moodName = moodItem.getName();
        this.moodColor = moodItem.getColor();
    }

    public final void setMoodIcon(String moodIcon) {
        this.moodIcon = moodIcon;
    }

    public final void setMoodName(String moodName) {
        this.moodName = moodName;
    }

    public final void setPhotoCount(long photoCount) {
        this.photoCount = photoCount;
    }

    public final void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public final void setPhotoMd5(String photoMd5) {
        this.photoMd5 = photoMd5;
    }

    public final void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public final void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public final void setReadViewConvertedText(String readViewConvertedText) {
        Intrinsics.checkNotNullParameter(readViewConvertedText, "<set-?>");
        this.readViewConvertedText = readViewConvertedText;
    }

    public final void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public final void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setStarred(int starred) {
        this.starred = starred;
    }

    public final void setTagString(String tagString) {
        this.tagString = tagString;
    }

    /**
     * Rejects null; callers pass an empty list when there are no tags.
     */
    public final void setTags(List<Tag> tags) {
        Intrinsics.checkNotNullParameter(tags, "<set-?>");
        this.tags = tags;
    }

    /**
     * Rejects null; only the exact value "C" selects the Celsius branch in getWeatherMetadata.
     */
    public final void setTempUnits(String tempUnits) {
        Intrinsics.checkNotNullParameter(tempUnits, "<set-?>");
        this.tempUnits = tempUnits;
    }

    public final void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleColor(Integer titleColor) {
        this.titleColor = titleColor;
    }

    public final void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Copies id, code, description and temperature together, so isWeatherAvailable and
     * getWeatherMetadata see one weather record.
     */
    public final void setWeather(Weather weather) {
        Intrinsics.checkNotNullParameter(weather, "weather");
        this.weatherId = weather.getId();
        this.weatherCode = weather.getCode();
        this.weatherDescription = weather.getDescription();
        this.temperature = weather.getTemperature();
    }

    public final void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public final void setWeatherDescription(String weatherDescription) {
        this.weatherDescription = weatherDescription;
    }

    public final void setWeatherId(long weatherId) {
        this.weatherId = weatherId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fills only the fields that come from the Memory row. Category, location, weather and
         * mood details, photos and counts keep their defaults until their own setters run.
         */
        public final MemoryItem getFromMemory(Memory memory) {
            Intrinsics.checkNotNullParameter(memory, "memory");
            MemoryItem memoryItem = new MemoryItem();
            memoryItem.setMemoryId(memory.getId());
            memoryItem.setText(memory.getText());
            memoryItem.setTitle(memory.getTitle());
            memoryItem.setTitleColor(memory.getTitleColor());
            memoryItem.setPreviewText(memory.getPreviewText());
            memoryItem.setCreatedDate(memory.getCreatedDate());
            memoryItem.setModifiedDate(memory.getModifiedDate());
            memoryItem.setDate(memory.getDate());
            memoryItem.setStarred(memory.getStarred());
            memoryItem.setMood(memory.getMood());
            memoryItem.setLocationId(memory.getLocation());
            memoryItem.setWeatherId(memory.getWeather());
            memoryItem.setCategoryId(memory.getCategory());
            memoryItem.setUuid(memory.getUuid());
            return memoryItem;
        }
    }
}
