package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named, versioned record in the SafeParcel layout that {@link SafeParcelRecordCreator} reads:
 * field 1 the name, 2 the old int version, 3 the long version (-1 when absent).
 */
public final class SafeParcelRecord extends SafeParcelableBase {

    public static final Parcelable.Creator<SafeParcelRecord> CREATOR = new SafeParcelRecordCreator();
    public final String name;
    public final int oldVersion;
    public final long version;

    public SafeParcelRecord(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 1, name, false);
        ParcelWriter.writeInt(parcel, 2, oldVersion);
        ParcelWriter.writeLong(parcel, 3, version);
        ParcelWriter.finishObject(parcel, header);
    }
}
