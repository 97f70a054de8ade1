package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A Play services API feature, known by its name and version ({@code AppSetIds}, the features a
 * request asks for), in the SafeParcel layout that {@link SafeParcelRecordCreator} reads: field 1
 * the name, 2 the old int version, 3 the long version (-1 when absent).
 */
public final class ApiFeature extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ApiFeature> CREATOR = new SafeParcelRecordCreator();
    public final String name;
    public final int oldVersion;
    public final long version;

    public ApiFeature(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    /** A feature known by its name and version alone; its old version is -1. */
    public ApiFeature(String name, long version) {
        this(name, -1, version);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeInt(parcel, 2, oldVersion);
        SafeParcelWriter.writeLong(parcel, 3, version);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
