/*
 * Suspends on the held authenticator's token refresh and returns its result untyped.
 */
package unnamed

class TokenRefreshContinuation(val authenticator: XCallPeriscopeAuthenticator) {

    suspend fun run(): Any? {
        return authenticator.refreshToken()
    }
}
