/*
 * A closed set of wallet actions: open a wallet through a deep link, show an error dialog, sign a
 * message, copy text, or dismiss.
 */
package unnamed

sealed class WalletAction {
    data class OpenWallet(val deepLink: String, val wallet: WalletApp): WalletAction()
    data class OpenWalletErrorDialog(val messageRes: Int) : WalletAction()
    data class SignMessage(val message: String, val wallet: WalletApp?) : WalletAction()
    data class CopyToClipboard(val content: String) : WalletAction()
    object Dismiss : WalletAction()
}
