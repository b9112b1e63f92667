/*
 * Lets a Checklist travel in an Android Parcel by writing and reading its fields by name through
 * InjectionUtil, in one fixed order: date, createdDate, id, reminderTime, items, reminderDate. An
 * IdentityCollection gives each instance an integer id. An instance met again is written as its id
 * alone and is read back as the same object. write and read must keep the same field order and
 * null markers, or every later value is read from the wrong place.
 */
package com.ixnetro.memorize.data.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Checklist$$Parcelable implements Parcelable, ParcelWrapper<com.ixnetro.memorize.data.database.entity.Checklist> {

    private com.ixnetro.memorize.data.database.entity.Checklist checklist;

    public Checklist$$Parcelable(com.ixnetro.memorize.data.database.entity.Checklist checklist) {
        this.checklist = checklist;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Each top-level write starts a fresh identity map; callers that nest this write pass
        // their own shared map instead.
        write(checklist, parcel, flags, new IdentityCollection());
    }

    public static void write(com.ixnetro.memorize.data.database.entity.Checklist checklist, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the map has not seen this instance yet.
        int identity = identityMap.getKey(checklist);
        if (identity != -1) {
            // A repeated instance is written as its id only, with no fields, and the reader
            // returns the object it built earlier.
            parcel.writeInt(identity);
        } else {
            // The new id goes before the fields so the reader can register the object under the
            // same id.
            parcel.writeInt(identityMap.put(checklist));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "date"));
            if (InjectionUtil.getField(java.lang.Long.class, com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "createdDate") == null) {
                // Nullable Longs carry a marker int: -1 with no value for null, or 1 followed by
                // the value. A null createdDate writes -1, and 5L writes 1, 5.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(InjectionUtil.getField(java.lang.Long.class, com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "createdDate").longValue());
            }
            // id is a primitive long, so it is written with no null marker.
            parcel.writeLong(InjectionUtil.getField(long.class, com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "id").longValue());
            if (InjectionUtil.getField(java.lang.Long.class, com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "reminderTime") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(InjectionUtil.getField(java.lang.Long.class, com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "reminderTime").longValue());
            }
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "items"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "reminderDate"));
        }
    }

    @Override
    public int describeContents() {
        // 0 reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public com.ixnetro.memorize.data.database.entity.Checklist getParcel() {
        return checklist;
    }

    public static final Parcelable.Creator<Checklist$$Parcelable> CREATOR = new Parcelable.Creator<Checklist$$Parcelable>() {
        @Override
        public Checklist$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read starts a fresh identity map, matching the fresh map on the write
            // side.
            return new Checklist$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Checklist$$Parcelable[] newArray(int size) {
            return new Checklist$$Parcelable[size];
        }
    };

    public static com.ixnetro.memorize.data.database.entity.Checklist read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An id already in the map is a back-reference, and no fields follow it. A reserved id
        // marks an object still being built, which means a reference loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.ixnetro.memorize.data.database.entity.Checklist) identityMap.get(identity);
        } else {
            // The new object is registered under a reserved slot right after construction. At the
            // end it is also stored under the id read from the parcel, so later back-references to
            // that id resolve to it.
            int reservation = identityMap.reserve();
            com.ixnetro.memorize.data.database.entity.Checklist checklist = new com.ixnetro.memorize.data.database.entity.Checklist();
            identityMap.put(reservation, checklist);
            InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "date", parcel.readString());
            // The marker is read first, and the long only when the marker is not negative,
            // mirroring the two write branches.
            java.lang.Long createdDate = parcel.readInt() < 0 ? null : parcel.readLong();
            InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "createdDate", createdDate);
            InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "id", parcel.readLong());
            java.lang.Long reminderTime = parcel.readInt() < 0 ? null : parcel.readLong();
            InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "reminderTime", reminderTime);
            InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "items", parcel.readString());
            InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Checklist.class, checklist, "reminderDate", parcel.readString());
            identityMap.put(identity, checklist);
            return checklist;
        }
    }
}
