/*
 * Contract that takes an Intent and returns a Task yielding a Google sign-in account.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

interface GoogleSignInHandler {

    fun signIn(intent: Intent): Task<GoogleSignInAccount>
}
