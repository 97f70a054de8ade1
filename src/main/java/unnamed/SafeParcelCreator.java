/*
 * Rebuilds CropSettings objects from a Parcel in the SafeParcel field format and allocates
 * CropSettings arrays. createFromParcel reads the object header to learn where the object ends,
 * then reads tagged fields until that position. It assigns each field by id and skips ids it does
 * not know, so a parcel carrying extra fields still loads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new CropSettings[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // y is the end offset of this object's data; the loop below stops when the parcel position
    // reaches it.
    int y = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel keep these defaults: null references, false and 0.0f.
    CropOverlay[] cropOverlays = null;
    CropRegion cropRegion = null;
    CropRegion cropRegion2 = null;
    String firstString = null;

    boolean flag = false;
    String secondString = null;
    float f = 0.0f;

    while (parcel.dataPosition() < y) {
      int header = SafeParcelReader.readHeader(parcel);
      // Ids 2 to 8 map to constructor arguments; their order in the parcel does not matter, and a
      // repeated id overwrites the earlier value.
      switch (SafeParcelReader.getFieldId(header)) {
        case 2:
          cropOverlays = (CropOverlay[]) SafeParcelReader.createTypedArray(parcel, header, CropOverlay.CREATOR);
          break;
        case 3:
          cropRegion = (CropRegion) SafeParcelReader.createParcelable(parcel, header, CropRegion.CREATOR);
          break;
        case 4:
          cropRegion2 = (CropRegion) SafeParcelReader.createParcelable(parcel, header, CropRegion.CREATOR);
          break;
        case 5:
          firstString = SafeParcelReader.createString(parcel, header);
          break;
        case 6:
          f = SafeParcelReader.readFloat(parcel, header);
          break;
        case 7:
          secondString = SafeParcelReader.createString(parcel, header);
          break;
        case 8:
          flag = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if reading did not stop exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, y);
    // Constructor order differs from id order: the float from id 6 comes before the string from id
    // 7, and the boolean from id 8 is last.
    return new CropSettings(cropOverlays, cropRegion, cropRegion2, firstString, f, secondString, flag);
  }
}
