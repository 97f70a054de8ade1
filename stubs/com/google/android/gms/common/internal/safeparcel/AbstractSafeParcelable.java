// Stand-in for Play services' AbstractSafeParcelable (AAR only), under its real name: a Parcelable written in the SafeParcel layout (SafeParcelWriter), with no special contents.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
