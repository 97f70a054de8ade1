/*
 * Parcelable request carrying an Android Account, an int account type, a GoogleSignInAccount and a
 * version number. writeToParcel writes all four values in SafeParcel format, each under its own
 * numbered field id.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountRequest extends AbstractSafeParcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
    private final Account account;
    private final int accountType;
    private final GoogleSignInAccount googleAccount;
    final int version;

    AccountRequest(int version, Account account, int accountType, GoogleSignInAccount googleAccount) {
        this.version = version;
        this.account = account;
        this.accountType = accountType;
        this.googleAccount = googleAccount;
    }

    public AccountRequest(Account account, int accountType, GoogleSignInAccount googleAccount) {
        // Public construction always stamps version 2; any other version comes only through the
        // package-private constructor.
        this(2, account, accountType, googleAccount);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position must be handed to finishObjectHeader after the last field
        // so the object's length can be filled in.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, i, false);
        SafeParcelWriter.writeInt(parcel, 3, this.accountType);
        SafeParcelWriter.writeParcelable(parcel, 4, this.googleAccount, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
