/*
 * Rebuilds a StatusResult from a parcel in SafeParcel layout, reading field 1 as a Status and
 * skipping every other field. newArray returns a StatusResult array, the same type that
 * createFromParcel builds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        // Loops up to the end offset from validateObjectHeader; a repeated field 1 replaces the
        // earlier Status, and if field 1 never appears the result wraps null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
        }
        // Fails if reading did not stop exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int n) {
        return new StatusResult[n];
    }
}
