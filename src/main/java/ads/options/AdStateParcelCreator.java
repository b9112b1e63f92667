/*
 * Rebuilds an AdStateParcel by reading fields until the parcel position reaches the bound v: id 1
 * goes to the flag, id 2 to the callback binder and id 3 to the second binder.
 */
package ads.options;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdStateParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder1 = null;
        IBinder binder2 = null;
        int v = v7.b_2.M(parcel);
        boolean enabled = false;
        while (parcel.dataPosition() < v) {
            int k = v7.b_2.D(parcel);
            switch (v7.b_2.v(k)) {
                case 1:
                    enabled = v7.b_2.w(parcel, k);
                    break;
                case 2:
                    binder1 = v7.b_2.E(parcel, k);
                    break;
                case 3:
                    binder2 = v7.b_2.E(parcel, k);
                    break;
                default:
                    v7.b_2.L(parcel, k);
            }
        }
        v7.b_2.u(parcel, v);
        // Argument order matters: binder1 from id 2 becomes the callback and binder2 from id 3 the
        // plain binder, while absent fields stay false or null.
        return new AdStateParcel(enabled, binder1, binder2);
    }

    public final Object[] newArray(int size) {
        return new AdStateParcel[size];
    }
}
