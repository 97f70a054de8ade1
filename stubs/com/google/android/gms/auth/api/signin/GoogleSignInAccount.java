// Stand-in for Play services' GoogleSignInAccount (AAR only): a signed-in account's tokens and scopes, parcelable.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount implements Parcelable {
    private final String idToken;
    private final String serverAuthCode;
    private final Set<Scope> grantedScopes;

    public GoogleSignInAccount(String idToken, String serverAuthCode, Set<Scope> grantedScopes) {
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = new HashSet<>(grantedScopes);
    }

    public String getIdToken() { return idToken; }

    /** The server auth code, or null. */
    public String getServerAuthCode() { return serverAuthCode; }

    public Set<Scope> getGrantedScopes() { return new HashSet<>(grantedScopes); }

    @Override public int describeContents() { return 0; }

    /**
     * This stub parcels only the ID token, auth code and scopes as plain values, while Play
     * services' GoogleSignInAccount is written in the SafeParcel layout with its email, name and
     * other fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idToken);
        dest.writeString(serverAuthCode);
        dest.writeTypedArray(grantedScopes.toArray(new Scope[0]), flags);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            String idToken = in.readString(), authCode = in.readString();
            Set<Scope> scopes = new HashSet<>(java.util.Arrays.asList(in.createTypedArray(Scope.CREATOR)));
            return new GoogleSignInAccount(idToken, authCode, scopes);
        }

        @Override public GoogleSignInAccount[] newArray(int size) { return new GoogleSignInAccount[size]; }
    };
}
