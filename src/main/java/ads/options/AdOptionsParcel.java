/*
 * Carries an enabled flag and an optional binder across a Parcel, and AdOptionsParcelCreator
 * rebuilds it from the same field ids.
 */
package ads.options;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.c30;
import com.google.android.gms.internal.ads.d30;

public final class AdOptionsParcel extends v7.a_2 {
    public static final Parcelable.Creator<AdOptionsParcel> CREATOR = new AdOptionsParcelCreator();

    private final boolean enabled;

    private final IBinder binder;

    AdOptionsParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final d30 getBinderInterface() {
        IBinder b = binder;
        return b == null ? null : c30.E6(b);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 1 and 2 must match the creator's switch cases, and v from the opening call goes to
        // the closing call, so all field writes sit between the two.
        int v = v7.c_2.a(parcel);
        v7.c_2.g(parcel, 1, isEnabled());
        v7.c_2.s(parcel, 2, binder, false);
        v7.c_2.b(parcel, v);
    }

}
