/*
 * Parcelable request for a location update registration, holding a version, a callback binder, a
 * service binder, an optional PendingIntent, an attribution tag and a package name. create builds
 * one for binder callbacks, and writeToParcel flattens it under field ids 1 to 6.
 * LocationUpdateRequestCreator rebuilds it from those same ids.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationUpdateRequest extends v7.a_2 {

  public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new LocationUpdateRequestCreator();
  private final int version;
  private final IBinder callbackBinder;
  private final IBinder serviceBinder;
  private final PendingIntent pendingIntent;
  private final String attributionTag;
  private final String packageName;

  LocationUpdateRequest(int version, IBinder callbackBinder, IBinder serviceBinder, PendingIntent pendingIntent, String attributionTag, String packageName) {
    this.version = version;
    this.callbackBinder = callbackBinder;
    this.serviceBinder = serviceBinder;
    this.pendingIntent = pendingIntent;
    // Before API 30 the attribution tag is dropped, so only newer devices carry it.
    this.attributionTag = Build.VERSION.SDK_INT >= 30 ? attributionTag : null;
    this.packageName = packageName;
  }

  /**
   * Builds version 1 with a null pending intent and a null attribution tag. A null iInterface
   * stays a null callback binder. Either cast throws ClassCastException when given a non-null
   * object that is not also an IBinder.
   */
  public static LocationUpdateRequest create(IInterface iInterface, p8.v_2 service, String attributionTag, String packageName) {
    return new LocationUpdateRequest(1, iInterface == null ? null : (IBinder) iInterface, (IBinder) service, null, null, packageName);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = v7.c_2.a(parcel);
    v7.c_2.t(parcel, 1, this.version);
    v7.c_2.s(parcel, 2, this.callbackBinder, false);
    v7.c_2.s(parcel, 3, this.serviceBinder, false);
    v7.c_2.C(parcel, 4, this.pendingIntent, flags, false);
    v7.c_2.E(parcel, 5, this.attributionTag, false);
    v7.c_2.E(parcel, 6, this.packageName, false);
    v7.c_2.b(parcel, start);
  }
}
