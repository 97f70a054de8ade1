package unnamed

/**
 * The token that an in-app purchase carries to tie it to the account: the account's obfuscated id.
 */
data class InAppPurchaseToken(val obfuscatedId: String)
