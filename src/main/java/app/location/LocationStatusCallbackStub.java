/*
 * Receiving end of a status callback. Incoming transaction code 1 is read as a Status followed by
 * a Location, in that order, and both are passed to the subclass's L1.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import app.location.d1_2;
import app.location.h_2;
import app.location.m_2;

public abstract class LocationStatusCallbackStub extends h_2 implements d1_2 {
  public LocationStatusCallbackStub() {
    super("com.google.android.gms.location.internal.ILocationStatusCallback");
  }

  @Override
  protected final boolean A(int code, Parcel data, Parcel reply, int flags) {
    // Any other code returns false without touching either parcel.
    if (code != 1) {
      return false;
    }
    Status status = (Status) m_2.a(data, Status.CREATOR);
    Location location = (Location) m_2.a(data, Location.CREATOR);
    m_2.b(data);
    L1(status, location);
    return true;
  }
}
