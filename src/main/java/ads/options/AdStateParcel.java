/*
 * Carries an enabled flag, an optional callback and an optional binder across a Parcel as fields 1
 * to 3, and AdStateParcelCreator reads them back by the same ids. The callback is held as a
 * Callback built from the received binder and is turned back into a binder when written.
 */
package ads.options;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import ads.callback.Callback;
import ads.callback.CallbackProxy;

import com.google.android.gms.internal.ads.c30;
import com.google.android.gms.internal.ads.d30;

@Deprecated
public final class AdStateParcel extends v7.a_2 {
    public static final Parcelable.Creator<AdStateParcel> CREATOR = new AdStateParcelCreator();

    private final boolean enabled;

    private final Callback callback;

    private final IBinder binder;

    AdStateParcel(boolean enabled, IBinder binder1, IBinder binder2) {
        this.enabled = enabled;
        // A null first binder leaves the callback null, and writeToParcel then writes null for
        // field 2 instead of calling asBinder.
        this.callback = binder1 != null ? CallbackProxy.asInterface(binder1) : null;
        this.binder = binder2;
    }

    public final Callback getCallback() {
        return callback;
    }

    public final d30 getBinderInterface() {
        IBinder b = binder;
        return b == null ? null : c30.E6(b);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int v = v7.c_2.a(parcel);
        v7.c_2.g(parcel, 1, enabled);
        v7.c_2.s(parcel, 2, callback == null ? null : callback.asBinder(), false);
        v7.c_2.s(parcel, 3, binder, false);
        v7.c_2.b(parcel, v);
    }

}
