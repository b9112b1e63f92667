/*
 * Wraps one Memory so it can be passed through an Android Parcel. write flattens the wrapped
 * object's private fields into the parcel in a fixed order, and read rebuilds a Memory by reading
 * the same fields back in that same order. Both take an IdentityCollection that maps ids to
 * instances, so a Memory met again within one write or read is sent or returned as an id only. Any
 * field added, removed or reordered in write must change in read the same way, or every later
 * value is read at the wrong position. Fields are reached by their names in Memory, so renaming a
 * field there breaks both directions.
 */
package com.ixnetro.memorize.data.database.entity;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Memory$$Parcelable implements Parcelable, ParcelWrapper<com.ixnetro.memorize.data.database.entity.Memory> {
	/**
	 * The Memory handed in through the constructor or rebuilt by CREATOR, and returned unchanged
	 * by getParcel.
	 */
	private com.ixnetro.memorize.data.database.entity.Memory memory;

	/**
	 * Android looks up this static CREATOR to rebuild the object. Each createFromParcel starts
	 * with a new IdentityCollection.
	 */
	public static final android.os.Parcelable.Creator<Memory$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Memory$$Parcelable>() {
		@Override
		public Memory$$Parcelable createFromParcel(android.os.Parcel parcel) {
			// read starts at the parcel's current position, so the parcel must be positioned where
			// writeToParcel began writing.
			return new Memory$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public Memory$$Parcelable[] newArray(int size) {
			// Only allocates the array; every slot starts as null until Android fills it.
			return new Memory$$Parcelable[size];
		}
	};

	public Memory$$Parcelable(com.ixnetro.memorize.data.database.entity.Memory memory) {
		this.memory = memory;
	}

	@Override
	public int describeContents() {
		// Zero tells Android that the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel, int flags) {
		// A new IdentityCollection is made per call, so ids from an earlier write are not carried over.
		write(memory, parcel, flags, new IdentityCollection());
	}

	/**
	 * Every record starts with an int key. Either it is the key of an instance already in this
	 * registry and nothing else follows, or it is a new key followed by all the fields. Two writes
	 * of the same object with one shared registry therefore give the full record once and a bare
	 * int the second time.
	 */
	public static void write(com.ixnetro.memorize.data.database.entity.Memory memory, android.os.Parcel parcel, int flags, IdentityCollection registry) {
		// An instance already written is referenced by its id instead of being written again
		int existingId = registry.getKey(memory);
		if (existingId != -1) {
			parcel.writeInt(existingId);
		} else {
			// put registers the instance and returns its new key. That key is written before any
			// field so that read can check whether the key is a repeat before it parses anything.
			parcel.writeInt(registry.put(memory));
			// From here on the order is the parcel format. Strings, ints and longs go in the same
			// sequence in which read consumes them, starting with date as a string and
			// lastSyncTime as a long.
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "date"));
			parcel.writeLong(InjectionUtil.getField(long.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "lastSyncTime").longValue());
			parcel.writeInt(InjectionUtil.getField(int.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "mood").intValue());
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "photoPath"));
			// Nullable values are preceded by -1 when null and 1 when present
			if (InjectionUtil.getField(java.lang.Integer.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "lockType") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "lockType").intValue());
			}
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "title"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "uuid"));
			parcel.writeInt(InjectionUtil.getField(int.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "photoCount").intValue());
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "password"));
			if (InjectionUtil.getField(java.lang.Integer.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "titleColor") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "titleColor").intValue());
			}
			parcel.writeInt(InjectionUtil.getField(int.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "starred").intValue());
			// A boolean goes in as an int, 1 for true and 0 for false, because read turns only 1
			// into true.
			parcel.writeInt(InjectionUtil.getField(boolean.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "isDeleted") ? 1 : 0);
			parcel.writeInt(InjectionUtil.getField(int.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "audioCount").intValue());
			parcel.writeLong(InjectionUtil.getField(long.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "weather").longValue());
			parcel.writeInt(InjectionUtil.getField(boolean.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "markdown") ? 1 : 0);
			parcel.writeInt(InjectionUtil.getField(boolean.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "lock") ? 1 : 0);
			// The database id sits in the middle of the record, not first. The leading int of a
			// record is the registry key, not this id.
			parcel.writeLong(InjectionUtil.getField(long.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "id").longValue());
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "text"));
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "previewText"));
			if (InjectionUtil.getField(java.lang.Integer.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "textColor") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "textColor").intValue());
			}
			// createdDate and modifiedDate are Long, so the flag is followed by a long and not an
			// int. For example, createdDate 1000 writes the int 1 and then the long 1000.
			if (InjectionUtil.getField(java.lang.Long.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "createdDate") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(InjectionUtil.getField(java.lang.Long.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "createdDate").longValue());
			}
			if (InjectionUtil.getField(java.lang.Integer.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "background") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "background").intValue());
			}
			if (InjectionUtil.getField(java.lang.Long.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "modifiedDate") == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(InjectionUtil.getField(java.lang.Long.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "modifiedDate").longValue());
			}
			// location and category are primitives, so they are never null and need no flag.
			// tagString sits between them as a string.
			parcel.writeLong(InjectionUtil.getField(long.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "location").longValue());
			parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "tagString"));
			parcel.writeLong(InjectionUtil.getField(long.class, com.ixnetro.memorize.data.database.entity.Memory.class, memory, "category").longValue());
		}
	}

	@Override
	public com.ixnetro.memorize.data.database.entity.Memory getParcel() {
		return memory;
	}

	/**
	 * Returns the instance for the next record in the parcel, and either builds it from the fields
	 * or takes it from the registry when the key is already known. Records must be read in the
	 * order they were written with one registry, or the keys do not line up.
	 */
	public static com.ixnetro.memorize.data.database.entity.Memory read(android.os.Parcel parcel, IdentityCollection registry) {
		com.ixnetro.memorize.data.database.entity.Memory memory;
		int id = parcel.readInt();
		// For a known id, this either throws ParcelerRuntimeException when registry.d reports the id or returns what
		// registry.b holds. Either way it reads nothing more from the parcel.
		if (registry.containsKey(id))
			if (registry.isReserved(id))
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			else
				return (com.ixnetro.memorize.data.database.entity.Memory) registry.get(id);
		// The new Memory is registered under a freshly reserved key before any field is read, and
		// the key taken from the parcel is also mapped to it at the end. Building it with the
		// no-argument constructor first sets a new uuid and modifiedDate, and the field reads
		// below then replace them.
		int reservedId = registry.reserve();
		memory = new com.ixnetro.memorize.data.database.entity.Memory();
		registry.put(reservedId, memory);
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "date", parcel.readString());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "lastSyncTime", parcel.readLong());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "mood", parcel.readInt());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "photoPath", parcel.readString());
		// The flag is read into its own variable first because the value int exists only when the
		// flag is not negative. Reading it inline would shift every later field by one int when
		// the value is null.
		int lockTypeFlag = parcel.readInt();
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "lockType", lockTypeFlag < 0 ? null : java.lang.Integer.valueOf(parcel.readInt()));
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "title", parcel.readString());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "uuid", parcel.readString());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "photoCount", parcel.readInt());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "password", parcel.readString());
		int titleColorFlag = parcel.readInt();
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "titleColor", titleColorFlag < 0 ? null : java.lang.Integer.valueOf(parcel.readInt()));
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "starred", parcel.readInt());
		// Only exactly 1 becomes true. Any other int, including the 0 that write uses, becomes
		// false.
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "isDeleted", parcel.readInt() == 1);
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "audioCount", parcel.readInt());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "weather", parcel.readLong());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "markdown", parcel.readInt() == 1);
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "lock", parcel.readInt() == 1);
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "id", parcel.readLong());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "text", parcel.readString());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "previewText", parcel.readString());
		int textColorFlag = parcel.readInt();
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "textColor", textColorFlag < 0 ? null : java.lang.Integer.valueOf(parcel.readInt()));
		int createdDateFlag = parcel.readInt();
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "createdDate", createdDateFlag < 0 ? null : java.lang.Long.valueOf(parcel.readLong()));
		int backgroundFlag = parcel.readInt();
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "background", backgroundFlag < 0 ? null : java.lang.Integer.valueOf(parcel.readInt()));
		int modifiedDateFlag = parcel.readInt();
		// After modifiedDate come the three unflagged fields, location, tagString and category,
		// matching the end of write.
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "modifiedDate", modifiedDateFlag < 0 ? null : java.lang.Long.valueOf(parcel.readLong()));
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "location", parcel.readLong());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "tagString", parcel.readString());
		InjectionUtil.setField(com.ixnetro.memorize.data.database.entity.Memory.class, memory, "category", parcel.readLong());
		// Maps the key read from the parcel to this instance, so a later record with the same key
		// in this registry returns this object instead of reading fields.
		registry.put(id, memory);
		return memory;
	}
}
