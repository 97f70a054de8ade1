/*
 * Builds a GoogleSignInClient from the given options, bound to the context supplied at
 * construction, so clients are obtained through the Mapper2 interface.
 */
package unnamed

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * A provider for creating google sign in client
 */
class GoogleSignInClientProvider(
    private val context: Context
) : Mapper2<GoogleSignInOptions, GoogleSignInClient> {
    override fun apply(options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignIn.getClient(context, options)
}
