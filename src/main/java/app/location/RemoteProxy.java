/*
 * Base for binder proxies. It holds the remote IBinder and its descriptor, hands out request
 * parcels that already carry the interface token, and sends them as synchronous calls. The caller
 * owns a parcel from createParcel until it goes to transact or transactForResult, and both of
 * those recycle it whether the call succeeds or fails.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteProxy implements IInterface {

  private final IBinder remote;

  private final String descriptor;

  protected RemoteProxy(IBinder binder, String descriptor) {
    this.remote = binder;
    this.descriptor = descriptor;
  }

  protected final Parcel createParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }

  protected final Parcel transactForResult(int code, Parcel parcel) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        this.remote.transact(code, parcel, reply, 0);
        // readException rethrows any exception the remote side wrote into the reply, so a remote
        // failure surfaces here.
        reply.readException();
      } catch (Throwable e) {
        // The reply is freed here only on failure; on success the caller receives it and must
        // recycle it.
        reply.recycle();
        throw e;
      } finally {
        parcel.recycle();
      }
      return reply;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  protected final void transact(int code, Parcel parcel) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        this.remote.transact(code, parcel, reply, 0);
        reply.readException();
      } finally {
        parcel.recycle();
        reply.recycle();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  // Rethrows checked exceptions from the binder call without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
