/*
 * Client-side proxy for the location service. Each method builds a request parcel headed by the
 * interface token, writes its arguments through m_2 in a fixed order, and sends it through
 * RemoteProxy with a fixed transaction code. Only getLastLocation reads a reply payload; the other
 * calls just return or rethrow a remote exception.
 */
package app.location;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;

import app.location.d1_2;
import app.location.f0_2;
import app.location.f1_2;
import app.location.m_2;

public final class LocationServiceProxy extends RemoteProxy implements LocationService {

  LocationServiceProxy(IBinder iBinder) {
    // RemoteProxy writes this descriptor as the interface token at the head of every request
    // parcel, so it must equal the name the remote side checks.
    super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }

  @Override
  public final void requestLocationUpdates(LocationUpdateRequest locationUpdateRequest, LocationRequest locationRequest, com.google.android.gms.common.api.internal.h_2 statusCallback) {
    Parcel parcel = createParcel();
    m_2.c(parcel, locationUpdateRequest);
    m_2.c(parcel, locationRequest);
    m_2.d(parcel, statusCallback);
    transact(88, parcel);
  }

  @Override
  public final void removeLocationUpdates(LocationUpdateRequest locationUpdateRequest, com.google.android.gms.common.api.internal.h_2 statusCallback) {
    Parcel parcel = createParcel();
    m_2.c(parcel, locationUpdateRequest);
    m_2.d(parcel, statusCallback);
    transact(89, parcel);
  }

  @Override
  public final void requestCurrentLocation(p8.g_2 request, f1_2 requestStatusCallback, String str) {
    Parcel parcel = createParcel();
    m_2.c(parcel, request);
    m_2.d(parcel, requestStatusCallback);
    parcel.writeString(null);
    transact(63, parcel);
  }

  @Override
  public final Location getLastLocation() {
    // transactForResult hands the reply to the caller, so it is recycled here after the Location
    // is read.
    Parcel reply = transactForResult(7, createParcel());
    Location location = (Location) m_2.a(reply, Location.CREATOR);
    reply.recycle();
    return location;
  }

  @Override
  public final void setLocationCallback(p8.d_2 request, d1_2 locationStatusCallback) {
    Parcel parcel = createParcel();
    m_2.c(parcel, request);
    m_2.d(parcel, locationStatusCallback);
    transact(82, parcel);
  }

  @Override
  public final void removeLocationCallback(f0_2 locationCallback) {
    Parcel parcel = createParcel();
    m_2.c(parcel, locationCallback);
    transact(59, parcel);
  }
}
