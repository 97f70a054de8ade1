/*
 * Rebuilds an IntStringPair from a safe parcel by walking the field headers up to the object's
 * end: field 1 becomes the int, field 2 the string, and any other id is skipped. A field that
 * never appears stays 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads {@link IntStringPair} from the fields that its writeToParcel writes (ids 1 and 2). */
public final class IntStringPairCreator implements Parcelable.Creator<IntStringPair> {
    @Override
    public IntStringPair createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: code = SafeParcelReader.readInt(parcel, header); break;
                case 2: label = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntStringPair(code, label);
    }

    @Override
    public IntStringPair[] newArray(int size) {
        return new IntStringPair[size];
    }
}
