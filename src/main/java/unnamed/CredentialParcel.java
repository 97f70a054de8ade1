/*
 * Wraps a Credential so it can travel in a Parcel in the safe-parcel format. writeToParcel opens
 * an object header, writes the credential as field 1, and closes the header. CREATOR rebuilds
 * instances on the receiving side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CredentialParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialParcel> CREATOR;
    private final Credential credential;

    static {
        CREATOR = new CredentialCreator();
    }

    public CredentialParcel(final Credential credential) {
        this.credential = credential;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The position returned here must be passed to finishObjectHeader, which uses it to
        // back-fill the object's size.
        final int n = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.credential, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, n);
    }
}
