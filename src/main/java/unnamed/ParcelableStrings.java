package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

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
        // Field ids do not follow constructor order: str1 is written as field 5, str2 as 1 and
        // str3 as 2; a reader must use the same ids.
        int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.writeString(parcel, 5, this.fifth);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }
}
