package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A versioned holder of an {@link AccountRequest} in the SafeParcel layout that
 * {@link ParcelCreator2} reads: field 1 the version, field 2 the request.
 */
public final class AccountRequestHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountRequestHolder> CREATOR = new ParcelCreator2();
    final int version;
    public final AccountRequest request;

    AccountRequestHolder(int version, AccountRequest request) {
        this.version = version;
        this.request = request;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeParcelable(parcel, 2, request, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
