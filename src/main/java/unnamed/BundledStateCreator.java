/*
 * Rebuilds a BundledState from a SafeParcel-format Parcel. It reads the object header to find
 * where the object ends, then reads field headers until that point. Ids 1 and 2 are read as ints
 * and id 3 as a Bundle, and any other id is skipped. Fields missing from the parcel keep their
 * defaults of 0 or null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundledStateCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int first=0;
    Bundle bundle=null;
    int second=0;
    while(parcel.dataPosition()<end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch(SafeParcelReader.getFieldId(header)) {
        case 1:
          first = SafeParcelReader.readInt(parcel, header);
          continue;
        case 2:
          second = SafeParcelReader.readInt(parcel, header);
          continue;
        case 3:
          bundle = SafeParcelReader.createBundle(parcel, header);
          continue;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws if reading has not stopped exactly at the end position from the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The constructor takes field 1, then field 2, then the Bundle from field 3.
    return new BundledState(first, second, bundle);
  }
  public final Object[] newArray(int i) {
    return new BundledState[i];
  }
}
