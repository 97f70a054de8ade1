/*
 * Carries an ID token plus an optional auth code and granted scopes.
 */
package unnamed

data class GoogleSsoResult(val idToken: String, val authCode: String? = null, val grantedScopes: String? = null)
