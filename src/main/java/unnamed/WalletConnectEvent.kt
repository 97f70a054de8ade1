/*
 * Wallet connection events: data classes carry a clicked wallet, link, connected address,
 * signature or error message, while the objects mark idle, pending, rejected and approved states.
 */
package unnamed

sealed class WalletConnectEvent : UiEvent {
  data class ItemWalletClicked(val wallet: NftWalletItem) : WalletConnectEvent()
  data class AndroidLink(val link: String) : WalletConnectEvent()
  data class SessionConnected(val address: String) : WalletConnectEvent()
  data class Signature(val address: String, val signature: String) : WalletConnectEvent()
  data class Error(val message: String) : WalletConnectEvent()

  object Idle : WalletConnectEvent()
  object Pending : WalletConnectEvent()
  object Rejected : WalletConnectEvent()
  object Approved : WalletConnectEvent()
}
