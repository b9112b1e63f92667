/*
 * Moves a MemoryItem through an Android Parcel by writing and reading its fields one at a time.
 * Fields are reached by reflection through InjectionUtil, using their names. The CREATOR and
 * writeToParcel each start a new IdentityCollection and pass the work to the static read and write
 * methods. write puts an integer identity before each object. If the object was already written
 * under the same registry, only that identity goes out, and read returns the instance it already
 * built. read and write must handle the same fields in the same order with the same encoding,
 * because the parcel holds no field names.
 */
package com.ixnetro.memorize.data.model.memory;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one MemoryItem reference as a Parcelable, so it can travel in a Bundle or Intent and come
 * back out through getParcel. MemoryItem itself does not implement Parcelable.
 */
public class MemoryItem$$Parcelable
implements Parcelable,
ParcelWrapper<MemoryItem> {

    /**
     * The wrapped instance. It is set by the constructor or by CREATOR and never replaced
     * afterwards.
     */
    private MemoryItem memoryItem;
    /**
     * Android looks up this static field by name to rebuild the wrapper on the receiving side. It
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MemoryItem$$Parcelable> CREATOR = new Parcelable.Creator<MemoryItem$$Parcelable>(){

        @Override
        public MemoryItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets a fresh registry, so identities are only shared within
            // one parcel read.
            return new MemoryItem$$Parcelable(MemoryItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public MemoryItem$$Parcelable[] newArray(int size) {
            // Returns an array of empty slots; Android fills them in when it unparcels arrays of
            // this wrapper.
            return new MemoryItem$$Parcelable[size];
        }
    };

    /**
     * Holds the given instance as is; nothing is read from it until writeToParcel runs.
     */
    public MemoryItem$$Parcelable(MemoryItem memoryItem) {
        this.memoryItem = memoryItem;
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public MemoryItem getParcel() {
        // Returns the same MemoryItem instance held by this wrapper.
        return this.memoryItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Starts a new identity registry for this write, matching the fresh one CREATOR makes on
        // the reading side.
        MemoryItem$$Parcelable.write(this.memoryItem, parcel, flags, new IdentityCollection());
    }

    /**
     * Rebuilds one MemoryItem from the parcel's current position, reading the exact sequence that
     * write produces. The registry maps identities to instances already built during this read, so
     * a repeated reference gives back the same object instead of a copy.
     */
    public static MemoryItem read(Parcel parcel, IdentityCollection identityRegistry) {
        // Every entry starts with the identity integer, whether or not field data follows it.
        int identity = parcel.readInt();
        // A known identity means the object was already read in this pass, and no field data
        // follows in the parcel.
        if (identityRegistry.containsKey(identity)) {
            // A reserved identity has not finished building yet, so it cannot be handed out; the
            // code stops with an exception rather than return a half-built object.
            if (identityRegistry.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MemoryItem)identityRegistry.get(identity);
        }
        // A slot is reserved, and the new object is stored in it, before any field is read. Only
        // after all fields are set is the object also registered under the identity from the
        // parcel.
        int reservation = identityRegistry.reserve();
        // The no-argument constructor runs the field initializers, so the fields this method never
        // sets keep those defaults. These are the transient imageResource, which stays null, and
        // tags, which stays an empty list.
        MemoryItem memoryItem = new MemoryItem();
        identityRegistry.put(reservation, memoryItem);
        // Each field is set by name through reflection. Renaming a MemoryItem field without
        // changing the name here, and in write, fails only at runtime.
        InjectionUtil.setField(MemoryItem.class, memoryItem, "date", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "lastSyncTime", parcel.readLong());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "photoPath", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "weatherCode", parcel.readString());
        // Booleans travel as ints; only 1 reads back as true.
        InjectionUtil.setField(MemoryItem.class, memoryItem, "exifDataAvailable", parcel.readInt() == 1);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "searchCount", parcel.readInt());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "uuid", parcel.readString());
        // Nullable boxed values use a marker int followed, only when present, by the value. A null
        // moodColor is written as -1 alone; reading -1 gives null and takes no second int. A value
        // of 5 is written as 1 then 5. Reading 1, which is not negative, then takes 5. The same
        // pattern is used for longitude, categoryColor, modifiedDate, latitude, titleColor,
        // temperature and createdDate.
        Integer moodColor = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "moodColor", moodColor);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "weatherId", parcel.readLong());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "searchTerm", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "starred", parcel.readInt());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "audioCount", parcel.readLong());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "dateBackground", parcel.readInt());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "text", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "tempUnits", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "previewText", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "lineCount", parcel.readInt());
        Double longitude = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "longitude", longitude);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "convertedModifiedDate", parcel.readString());
        Integer categoryColor = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "categoryColor", categoryColor);
        // The array length comes first, and -1 stands for null. For {12.5, 45.0} the parcel holds
        // 2, 12.5, 45.0. An empty array is written as 0 and reads back as an empty array, not
        // null.
        int exifLocationLength = parcel.readInt();
        double[] exifLocation;
        if (exifLocationLength < 0) {
            exifLocation = null;
        } else {
            exifLocation = new double[exifLocationLength];
            for (int i = 0; i < exifLocationLength; i++) {
                exifLocation[i] = parcel.readDouble();
            }
        }
        InjectionUtil.setField(MemoryItem.class, memoryItem, "exifLocation", exifLocation);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "convertedCreatedDate", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "hasExifLocation", parcel.readInt() == 1);
        Long modifiedDate = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "modifiedDate", modifiedDate);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "fromLocation", parcel.readInt() == 1);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "userLabel", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "mood", parcel.readInt());
        Double latitude = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "latitude", latitude);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "title", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "categoryName", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "photoCount", parcel.readLong());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "moodIcon", parcel.readString());
        Integer titleColor = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "titleColor", titleColor);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "locationId", parcel.readLong());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "categoryBackground", parcel.readString());
        Double temperature = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "temperature", temperature);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "isSelected", parcel.readInt() == 1);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "categoryColorVisibility", parcel.readInt());
        // The nested status object is rebuilt through its own Parcelable support, using this
        // class's loader to find its type.
        InjectionUtil.setField(MemoryItem.class, memoryItem, "metadataStatus", (ListMetadataStatus)parcel.readParcelable(MemoryItem$$Parcelable.class.getClassLoader()));
        InjectionUtil.setField(MemoryItem.class, memoryItem, "readViewConvertedText", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "moodName", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "address", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "weatherDescription", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "highlightSearchText", parcel.readInt() == 1);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "photoMd5", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "photoId", parcel.readLong());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "dateVisibility", parcel.readInt());
        Long createdDate = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "createdDate", createdDate);
        InjectionUtil.setField(MemoryItem.class, memoryItem, "exifDate", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "memoryId", parcel.readLong());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "tagString", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "placeName", parcel.readString());
        InjectionUtil.setField(MemoryItem.class, memoryItem, "categoryId", parcel.readLong());
        // Registering under the identity from the parcel lets later back-references in the same
        // read resolve to this instance.
        identityRegistry.put(identity, memoryItem);
        return memoryItem;
    }

    /**
     * Writes one MemoryItem into the parcel in the fixed order that read expects. The registry
     * records which instances this write has already emitted.
     */
    public static void write(MemoryItem memoryItem, Parcel parcel, int flags, IdentityCollection identityRegistry) {
        // getKey returns -1 when this instance has not yet been written in this pass.
        int identity = identityRegistry.getKey(memoryItem);
        if (identity != -1) {
            // Already written: only the identity is sent, and read resolves it to the instance it
            // built earlier.
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new identity. That identity goes before
            // the field data, so read can register the instance under the same number.
            parcel.writeInt(identityRegistry.put(memoryItem));
            // Each write from here on must have a read at the same position in read, with the same
            // type and marker scheme. Adding, removing or reordering a field requires the same
            // change in both places.
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "date"));
            // Primitive fields are fetched as their boxed type through the primitive class token,
            // then unboxed for the parcel.
            parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, MemoryItem.class, memoryItem, "lastSyncTime")).longValue());
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "photoPath"));
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "weatherCode"));
            // A true value is written as 1 and false as 0.
            parcel.writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, MemoryItem.class, memoryItem, "exifDataAvailable")).booleanValue() ? 1 : 0);
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, MemoryItem.class, memoryItem, "searchCount")).intValue());
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "uuid"));
            // Writes the -1 marker when the boxed field is null. Otherwise it writes 1 and then
            // the value, which is fetched a second time.
            if (InjectionUtil.getField(Integer.class, MemoryItem.class, memoryItem, "moodColor") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Integer)InjectionUtil.getField(Integer.class, MemoryItem.class, memoryItem, "moodColor")).intValue());
            }
            parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, MemoryItem.class, memoryItem, "weatherId")).longValue());
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "searchTerm"));
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, MemoryItem.class, memoryItem, "starred")).intValue());
            parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, MemoryItem.class, memoryItem, "audioCount")).longValue());
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, MemoryItem.class, memoryItem, "dateBackground")).intValue());
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "text"));
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "tempUnits"));
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "previewText"));
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, MemoryItem.class, memoryItem, "lineCount")).intValue());
            if (InjectionUtil.getField(Double.class, MemoryItem.class, memoryItem, "longitude") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(((Double)InjectionUtil.getField(Double.class, MemoryItem.class, memoryItem, "longitude")).doubleValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "convertedModifiedDate"));
            if (InjectionUtil.getField(Integer.class, MemoryItem.class, memoryItem, "categoryColor") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Integer)InjectionUtil.getField(Integer.class, MemoryItem.class, memoryItem, "categoryColor")).intValue());
            }
            // A null array is written as -1; any other array is written as its length followed by
            // each element in order.
            double[] exifLocation = (double[])InjectionUtil.getField(double[].class, MemoryItem.class, memoryItem, "exifLocation");
            if (exifLocation == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(exifLocation.length);
                for (double value : exifLocation) {
                    parcel.writeDouble(value);
                }
            }
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "convertedCreatedDate"));
            parcel.writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, MemoryItem.class, memoryItem, "hasExifLocation")).booleanValue() ? 1 : 0);
            if (InjectionUtil.getField(Long.class, MemoryItem.class, memoryItem, "modifiedDate") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(((Long)InjectionUtil.getField(Long.class, MemoryItem.class, memoryItem, "modifiedDate")).longValue());
            }
            parcel.writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, MemoryItem.class, memoryItem, "fromLocation")).booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "userLabel"));
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, MemoryItem.class, memoryItem, "mood")).intValue());
            if (InjectionUtil.getField(Double.class, MemoryItem.class, memoryItem, "latitude") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(((Double)InjectionUtil.getField(Double.class, MemoryItem.class, memoryItem, "latitude")).doubleValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "title"));
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "categoryName"));
            parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, MemoryItem.class, memoryItem, "photoCount")).longValue());
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "moodIcon"));
            if (InjectionUtil.getField(Integer.class, MemoryItem.class, memoryItem, "titleColor") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((Integer)InjectionUtil.getField(Integer.class, MemoryItem.class, memoryItem, "titleColor")).intValue());
            }
            parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, MemoryItem.class, memoryItem, "locationId")).longValue());
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "categoryBackground"));
            if (InjectionUtil.getField(Double.class, MemoryItem.class, memoryItem, "temperature") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(((Double)InjectionUtil.getField(Double.class, MemoryItem.class, memoryItem, "temperature")).doubleValue());
            }
            parcel.writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, MemoryItem.class, memoryItem, "isSelected")).booleanValue() ? 1 : 0);
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, MemoryItem.class, memoryItem, "categoryColorVisibility")).intValue());
            // The flags from writeToParcel are passed on to the nested Parcelable's own write.
            parcel.writeParcelable((Parcelable)InjectionUtil.getField(ListMetadataStatus.class, MemoryItem.class, memoryItem, "metadataStatus"), flags);
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "readViewConvertedText"));
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "moodName"));
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "address"));
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "weatherDescription"));
            parcel.writeInt(((Boolean)InjectionUtil.getField(Boolean.TYPE, MemoryItem.class, memoryItem, "highlightSearchText")).booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "photoMd5"));
            parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, MemoryItem.class, memoryItem, "photoId")).longValue());
            parcel.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, MemoryItem.class, memoryItem, "dateVisibility")).intValue());
            if (InjectionUtil.getField(Long.class, MemoryItem.class, memoryItem, "createdDate") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(((Long)InjectionUtil.getField(Long.class, MemoryItem.class, memoryItem, "createdDate")).longValue());
            }
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "exifDate"));
            parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, MemoryItem.class, memoryItem, "memoryId")).longValue());
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "tagString"));
            parcel.writeString(InjectionUtil.getField(String.class, MemoryItem.class, memoryItem, "placeName"));
            // This is the last field written; read ends with the same field, so nothing else may
            // follow it in the stream.
            parcel.writeLong(((Long)InjectionUtil.getField(Long.TYPE, MemoryItem.class, memoryItem, "categoryId")).longValue());
        }
    }
}
