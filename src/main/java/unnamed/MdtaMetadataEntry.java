/*
 * Keeps a key, a byte value and two integers as a parcelable metadata entry, with the
 * wrapped-bytes, wrapped-track and format-population calls handed to shared defaults.
 * writeToParcel and the private parcel constructor use the same order (key, bytes, type id, then
 * flags), and CREATOR rebuilds entries through that constructor. Equality and hashing compare the
 * byte contents rather than array identity.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Util;
import java.util.Arrays;

/**
 * Holds a piece of binary metadata.
 */
public final class MdtaMetadataEntry implements MetadataContainer.Entry {

  public final String key;
  public final byte[] value;
  public final int typeId;
  /**
   * Holds the value passed as localeIndicator in the public constructor.
   */
  public final int flags;

  public MdtaMetadataEntry(String key, byte[] value, int typeId, int localeIndicator) {
    this.key = key;
    this.value = value;
    this.typeId = typeId;
    this.flags = localeIndicator;
  }

  private MdtaMetadataEntry(Parcel in) {
    // Reads fields in exactly the order writeToParcel writes them; changing one side alone would
    // shift every later field.
    key = Util.castNonNull(in.readString());
    value = Util.castNonNull(in.createByteArray());
    typeId = in.readInt();
    flags = in.readInt();
  }

  @Override
  public byte[] getWrappedBytes() {
    return MetadataEntryDefaults.getWrappedBytes(this);
  }

  @Override
  public Format getWrappedTrack() {
    return MetadataEntryDefaults.getWrappedTrack(this);
  }

  @Override
  public void populateMetadata(com.google.android.exoplayer2.j0.b formatBuilder) {
    MetadataEntryDefaults.populateMetadata(this, formatBuilder);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeByteArray(value);
    dest.writeInt(typeId);
    // this.flags is needed because the flags parameter shadows the field; the parcel write flags
    // are not stored.
    dest.writeInt(this.flags);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || MdtaMetadataEntry.class != obj.getClass()) {
      return false;
    } else {
      MdtaMetadataEntry other = (MdtaMetadataEntry) obj;
      // Arrays.equals compares the value bytes element by element, so two entries read from
      // separate parcels with equal contents are equal.
      return key.equals(other.key)
          && Arrays.equals(value, other.value)
          && typeId == other.typeId
          && flags == other.flags;
    }
  }

  @Override
  public int hashCode() {
    // Combines the same four fields that equals compares, using the 31-multiplier scheme, so equal
    // entries hash equally.
    int result = 17;
    result = 31 * result + key.hashCode();
    result = 31 * result + Arrays.hashCode(value);
    result = 31 * result + typeId;
    result = 31 * result + flags;
    return result;
  }

  @Override
  public String toString() {
    // Only the key is shown; the value bytes and both integers are left out of the text.
    String valueStr = String.valueOf(key);
    return valueStr.length() != 0 ? "mdta: key=".concat(valueStr) : new String("mdta: key=");
  }

  public static final Parcelable.Creator<MdtaMetadataEntry> CREATOR = new Parcelable.Creator<MdtaMetadataEntry>() {
    @Override
    public MdtaMetadataEntry createFromParcel(Parcel in) {
      return new MdtaMetadataEntry(in);
    }

    @Override
    public MdtaMetadataEntry[] newArray(int size) {
      return new MdtaMetadataEntry[size];
    }
  };

}
