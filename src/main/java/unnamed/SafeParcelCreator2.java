/*
 * Rebuilds a ParcelableStringList from a SafeParcel-format parcel. The header gives the end
 * offset, and each field header inside it is read in turn. Field 1 becomes the string list, field
 * 2 the string, and any other field is skipped. A field that never appears stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SafeParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> list = null;
        String str = null;
        while (parcel.dataPosition() < y) {
            int r = SafeParcelReader.readHeader(parcel);
            int j = SafeParcelReader.getFieldId(r);
            if (j != 1) {
                if (j != 2) {
                    SafeParcelReader.skipUnknownField(parcel, r);
                } else {
                    str = SafeParcelReader.createString(parcel, r);
                }
            } else {
                list = SafeParcelReader.createStringList(parcel, r);
            }
        }
        // Checks that reading stopped exactly at the end offset returned by validateObjectHeader.
        SafeParcelReader.ensureAtEnd(parcel, y);
        return new ParcelableStringList(list, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableStringList[i];
    }
}
