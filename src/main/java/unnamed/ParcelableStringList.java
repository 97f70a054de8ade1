package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

/**
 * A list of strings and one more string in the SafeParcel layout that {@link SafeParcelCreator2}
 * reads: field 1 the list, field 2 the string.
 */
public final class ParcelableStringList extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableStringList> CREATOR = new SafeParcelCreator2();
    public final List<String> values;
    public final String value;

    public ParcelableStringList(List<String> values, String value) {
        this.values = values;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, values, false);
        SafeParcelWriter.writeString(parcel, 2, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
