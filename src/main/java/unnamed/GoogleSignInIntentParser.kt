/*
 * Implements GoogleSignInHandler by passing the sign-in result intent to
 * GoogleSignIn.getSignedInAccountFromIntent and returning its Task of the account.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

class GoogleSignInIntentParser : GoogleSignInHandler {
    override fun signIn(intent: Intent): Task<GoogleSignInAccount> =
        GoogleSignIn.getSignedInAccountFromIntent(intent)
}
