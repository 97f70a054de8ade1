/*
 * Closed set of wallet-connect outcomes: an error message, a link URL, an address with its
 * signature, or a connected address.
 */
package unnamed

sealed class WalletConnectResult {
    data class Error(
        val message: String
    ) : WalletConnectResult()

    data class Link(
        val url: String
    ) : WalletConnectResult()

    data class Signature(
        val address: String,
        val signature: String
    ) : WalletConnectResult()

    data class SessionConnected(
        val address: String
    ) : WalletConnectResult()
}
