/*
 * Pairs a wallet app with a drawable resource id and an optional deeplink that defaults to null.
 */
package unnamed

internal data class NFTWallet(
    val type: WalletApp,
    val drawable: Int,
    val deeplink: String? = null
)
