package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One string in the SafeParcel layout (field 2) that {@link StringHolderCreator} reads, as a
 * session id is handed to a service ({@code SessionService.getSession}).
 */
public final class StringHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator<StringHolder> CREATOR = new StringHolderCreator();
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
