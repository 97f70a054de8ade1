// Stand-in for Play services' AbstractSafeParcelable (AAR only), under the name its callers use: a Parcelable written in the SafeParcel layout (ParcelWriter), with no special contents.
package unnamed;

import android.os.Parcelable;

public abstract class SafeParcelableBase implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
