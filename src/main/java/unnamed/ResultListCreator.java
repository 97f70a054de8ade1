package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResultListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        // Defaults used when a field is absent: value 0 and items null.
        int value = 0;
        ArrayList items = null;
        // Reads field headers until the end position. Field 1 sets value, field 2 reads the
        // ResultItem list, and any other field is skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            int fieldId = SafeParcelReader.j(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.x(parcel, header);
                    continue;
                }
                items = SafeParcelReader.h(parcel, header, ResultItem.CREATOR);
                continue;
            }
            value = SafeParcelReader.t(parcel, header);
        }
        SafeParcelReader.i(parcel, end);
        return new ResultList(value, items);
    }

    @Override
    public final Object[] newArray(
        int size
    ) {
        return new ResultList[size];
    }
}
