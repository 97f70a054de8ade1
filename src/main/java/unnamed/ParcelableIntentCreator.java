/*
 * Rebuilds a ParcelableIntent from a SafeParcel-formatted Parcel by walking the field headers up
 * to the object's end.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a {@link ParcelableIntent} from the field that its writeToParcel writes (id 1). */
public final class ParcelableIntentCreator implements Parcelable.Creator<ParcelableIntent> {
    @Override
    public ParcelableIntent createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            } else {
                // Fields with any other id are skipped by the size in their header.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // With no field 1 in the parcel, intent stays null and the wrapper holds null.
        return new ParcelableIntent(intent);
    }

    @Override
    public ParcelableIntent[] newArray(int size) {
        return new ParcelableIntent[size];
    }
}
