/*
 * Reads an EntryListParcel from a safe-parcel stream: field 1 becomes the string, field 2 a typed
 * list of entries, and any other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class EntryListParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    arrayList = SafeParcelReader.createTypedList(parcel, header, EntryParcel.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // A field absent from the parcel stays null, and ensureAtEnd checks that reading stopped
        // at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EntryListParcel(str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EntryListParcel[i];
    }
}
