/*
 * Rebuilds a LocationUpdateRequest from a parcel by reading tagged fields until the end position
 * taken at the start. Ids 1 to 6 map to the fields that writeToParcel writes.
 */
package app.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationUpdateRequestCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = v7.b_2.M(parcel);
    // Fields missing from the parcel keep these defaults, so an absent version reads as 0 and
    // every other field as null.
    int version = 0;
    IBinder callbackBinder = null;
    IBinder serviceBinder = null;
    PendingIntent pendingIntent = null;
    String attributionTag = null;
    String packageName = null;
    while (parcel.dataPosition() < end) {
      int header = v7.b_2.D(parcel);
      switch (v7.b_2.v(header)) {
        case 1:
          version = v7.b_2.F(parcel, header);
          break;
        case 2:
          callbackBinder = v7.b_2.E(parcel, header);
          break;
        case 3:
          serviceBinder = v7.b_2.E(parcel, header);
          break;
        case 4:
          pendingIntent = v7.b_2.o(parcel, header, PendingIntent.CREATOR);
          break;
        case 5:
          attributionTag = v7.b_2.p(parcel, header);
          break;
        case 6:
          packageName = v7.b_2.p(parcel, header);
          break;
        // Ids outside 1 to 6 reach this branch and leave every field unchanged.
        default:
          v7.b_2.L(parcel, header);
          break;
      }
    }
    v7.b_2.u(parcel, end);
    // The constructor applies its API 30 rule again, so an attribution tag read on an older device
    // is dropped.
    return new LocationUpdateRequest(version, callbackBinder, serviceBinder, pendingIntent, attributionTag, packageName);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationUpdateRequest[size];
  }
}
