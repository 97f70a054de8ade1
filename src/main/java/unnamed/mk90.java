/*
 * Rebuilds a gwz from a safe parcel. The header gives the end position, the loop reads fields by
 * id until that position, and ensureAtEnd confirms the read ended exactly there. Fields absent
 * from the parcel stay null, and the seven values go to the gwz constructor in id order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class mk90 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // y is the end position of this object's data in the parcel, not a field count.
        int y = SafeParcelReader.validateObjectHeader(parcel);
        // Every value starts null, so a field missing from the parcel reaches the constructor as
        // null.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        while (parcel.dataPosition() < y) {
            int r = SafeParcelReader.readHeader(parcel);
            // Fields are matched by id 1 to 7 in any order. Other ids are passed to
            // SafeParcelReader.skipUnknownField and are not stored.
            switch (SafeParcelReader.getFieldId(r)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, r);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, r);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, r);
                    break;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, r);
                    break;
                case 5:
                    // Field 5 is the only non-string field and is rebuilt through Uri.CREATOR.
                    uri = SafeParcelReader.createParcelable(parcel, r, Uri.CREATOR);
                    break;
                case 6:
                    str5 = SafeParcelReader.createString(parcel, r);
                    break;
                case 7:
                    str6 = SafeParcelReader.createString(parcel, r);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, r);
                    break;
            }
        }
        // Fails when the position after the loop is not exactly y.
        SafeParcelReader.ensureAtEnd(parcel, y);
        return new gwz(str, str2, str3, str4, uri, str5, str6);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new gwz[i];
    }
}
