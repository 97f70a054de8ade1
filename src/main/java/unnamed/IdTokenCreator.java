/*
 * Rebuilds an IdToken from a SafeParcel. It finds where the object ends from its header, then
 * reads each field until that position: field 1 and field 2 are the two strings, and any other id
 * is skipped. A field that is absent stays null, and ensureAtEnd checks that reading stopped
 * exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {
    @Override
    public final IdToken[] newArray(int size) {
        return new IdToken[size];
    }

    @Override
    public final IdToken createFromParcel(Parcel parcel) {
        String firstString = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String secondString = null;

        // Fields may come in any order; a repeated id overwrites the earlier value.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
            case 1:
                firstString = SafeParcelReader.createString(parcel, header);
                break;
            case 2:
                secondString = SafeParcelReader.createString(parcel, header);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that reading stopped exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(firstString, secondString);
    }
}
