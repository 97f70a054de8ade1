/*
 * Rebuilds a ParcelableStrings from a SafeParcel-formatted Parcel, reading each field header until
 * the object's end and routing it by field id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads {@link ParcelableStrings} from the fields that its writeToParcel writes (ids 1, 2 and 5). */
public final class ParcelableStringsCreator implements Parcelable.Creator<ParcelableStrings> {
    @Override
    public ParcelableStrings createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String fifth = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: first = SafeParcelReader.createString(parcel, header); break;
                case 2: second = SafeParcelReader.createString(parcel, header); break;
                case 5: fifth = SafeParcelReader.createString(parcel, header); break;
                // Unknown ids are skipped using their header's size; a field that never appears
                // leaves its string null.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes field 5 first, then fields 1 and 2; keep this order when changing
        // either side.
        return new ParcelableStrings(fifth, first, second);
    }

    @Override
    public ParcelableStrings[] newArray(int size) {
        return new ParcelableStrings[size];
    }
}
