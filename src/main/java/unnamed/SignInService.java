/*
 * Service calls that only Google Play services may make: one clears stored credentials, the other
 * signs out of Google sign-in or revokes its access. Each public method first checks the binder
 * calling UID and throws SecurityException if it fails, before any storage is touched.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInService extends ServiceBase {
    private final Context context;

    public SignInService(Context context) {
        this.context = context;
    }

    /**
     * Binder.getCallingUid reports the IPC caller only while a binder transaction is being
     * handled; in a local call it returns this process's own uid.
     */
    private final void enforceGooglePlayCaller() {
        if (!PlayServicesCheck.isGooglePlayServicesUid(context, Binder.getCallingUid())) {
            int callingUid = Binder.getCallingUid();
            // The StringBuilder capacity is only an initial size, so a longer message still fits.
            throw new SecurityException(new StringBuilder(52).append("Calling UID ").append(callingUid).append(" is not Google Play services.").toString());
        }
    }

    @Override
    public final void clearCredentials() {
        enforceGooglePlayCaller();
        CredentialStore.getInstance(context).clear();
    }

    @Override
    public final void signOutOrRevoke() {
        GoogleSignInOptions googleSignInOptions;
        enforceGooglePlayCaller();
        SignInStorage fromContext = SignInStorage.getInstance(context);
        GoogleSignInAccount lastSignedInAccount = fromContext.getLastSignedInAccount();
        GoogleSignInOptions googleSignInOptions2 = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // With no signed-in account the DEFAULT_SIGN_IN options build the client instead of the stored
        // options.
        if (lastSignedInAccount != null) {
            googleSignInOptions = fromContext.getSignInOptions();
        } else {
            googleSignInOptions = googleSignInOptions2;
        }
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(context, googleSignInOptions);
        // When a signed-in account is stored, the granted access is fully revoked; without one,
        // the client only signs out.
        if (lastSignedInAccount != null) {
            googleSignInClient.revokeAccess();
        } else {
            googleSignInClient.signOut();
        }
    }
}
