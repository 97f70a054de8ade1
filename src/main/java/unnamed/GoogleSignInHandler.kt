package unnamed

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

interface GoogleSignInHandler {

    /**
     * Returns a task that resolves to the signed-in account for this intent.
     */
    fun signIn(intent: Intent): GpsTask<GoogleSignInAccount>
}
