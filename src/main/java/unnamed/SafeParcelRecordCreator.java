/*
 * Reads an ApiFeature back from a SafeParcel-encoded Parcel one tagged field at a time, and
 * creates typed arrays for it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds an ApiFeature from parcel fields 1 (string), 2 (int) and 3 (long).
 */
public final class SafeParcelRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringValue = null;
        int intValue = 0;
        // Absent fields keep these defaults: a null string, 0 for the int and -1 for the long.
        long longValue = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                stringValue = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                intValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                // Unknown field ids are skipped using the length in their header, so extra fields
                // do not break reading.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                longValue = SafeParcelReader.readLong(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the end reported by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ApiFeature(stringValue, intValue, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApiFeature[size];
    }
}
