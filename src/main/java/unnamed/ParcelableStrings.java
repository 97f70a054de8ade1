/*
 * Holds three strings and writes them into a Parcel in the SafeParcelable layout, each value under
 * its own field number; reading them back goes through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
public final class ParcelableStrings extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableStrings> CREATOR = new ParcelableStringsCreator();
    public final String fifth;
    public final String first;
    public final String second;

    public ParcelableStrings(String str1, String str2, String str3) {
        this.fifth = str1;
        this.first = str2;
        this.second = str3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opens here and is closed by finishHeader after the fields, so it can record
        // the length of everything written between the two calls.
        int headerPosition = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.first);
        SafeParcelWriter.writeString(parcel, 2, this.second);
        // Field numbers, not write order, identify each value: the field named fifth goes out
        // under number 5, after first under 1 and second under 2.
        SafeParcelWriter.writeString(parcel, 5, this.fifth);
        SafeParcelWriter.finishHeader(parcel, headerPosition);
    }
}
