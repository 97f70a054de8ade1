/*
 * Rebuilds a CredentialParcel from a safe-parcel stream by taking the Credential stored under
 * field id 1 and skipping every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the offset where this object's data ends, and the loop
        // reads field headers until the parcel position reaches it.
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        Credential credential = null;
        while (parcel.dataPosition() < validate) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unknown field ids are skipped, so data with extra fields still parses; if field 1
            // never appears, the credential stays null.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // If field 1 appears more than once, each read overwrites the last, so the final
                // value wins.
                credential = SafeParcelReader.createParcelable(parcel, header, Credential.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new CredentialParcel(credential);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CredentialParcel[size];
    }

}
