/*
 * Parcelable creator that rebuilds a ResultList from a safe-parcel, reading field 1 as an int and
 * field 2 as a typed list of ResultItem; newArray makes ResultList arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResultListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        ArrayList items = null;
        // Fields may arrive in any order and unknown ids are skipped; a missing field leaves value
        // at 0 or items null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                items = SafeParcelReader.createTypedList(parcel, header, ResultItem.CREATOR);
                continue;
            }
            value = SafeParcelReader.readInt(parcel, header);
        }
        // Fails if reading stopped anywhere other than the end offset taken from the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultList(value, items);
    }

    @Override
    public final Object[] newArray(
        int size
    ) {
        return new ResultList[size];
    }
}
