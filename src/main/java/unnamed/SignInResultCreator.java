/*
 * Rebuilds a sign-in result from a safe-parcel object. The object header gives the position where
 * the object ends, and the loop reads one field header at a time and routes it by its id. Any
 * field that the parcel lacks keeps its starting value of 0, 0 or null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a {@link SignInResult} from the fields that its writeToParcel writes (ids 1 to 3). */
public final class SignInResultCreator implements Parcelable.Creator<SignInResult> {
    @Override
    public SignInResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        int resultCode = 0;
        Intent data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: statusCode = SafeParcelReader.readInt(parcel, header); break;
                case 2: resultCode = SafeParcelReader.readInt(parcel, header); break;
                case 3: data = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR); break;
                // An unknown id is skipped by its recorded size, so the fields after it still line
                // up.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The read fails unless the loop stopped exactly at the end that the header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResult(statusCode, resultCode, data);
    }

    @Override
    public SignInResult[] newArray(int size) {
        return new SignInResult[size];
    }
}
