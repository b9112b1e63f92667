/*
 * Rebuilds an AdOptionsParcel by reading numbered fields until the parcel position reaches the
 * bound v, taking id 1 as the enabled flag and id 2 as the binder.
 */
package ads.options;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdOptionsParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = null;
        int v = v7.b_2.M(parcel);
        // Absent fields keep these defaults, so a parcel without id 1 gives enabled false and one
        // without id 2 gives a null binder.
        boolean enabled = false;
        while (parcel.dataPosition() < v) {
            int k = v7.b_2.D(parcel);
            switch (v7.b_2.v(k)) {
                case 1:
                    enabled = v7.b_2.w(parcel, k);
                    break;
                case 2:
                    binder = v7.b_2.E(parcel, k);
                    break;
                default:
                    v7.b_2.L(parcel, k);
            }
        }
        v7.b_2.u(parcel, v);
        return new AdOptionsParcel(enabled, binder);
    }

    public final Object[] newArray(int size) {
        return new AdOptionsParcel[size];
    }
}
