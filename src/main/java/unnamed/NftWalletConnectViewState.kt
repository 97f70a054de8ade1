/*
 * Immutable view state for wallet connection; each field defaults to null or false, so a default
 * instance has nothing selected or connected, and toString labels it NFTWalletConnectViewState.
 */
package unnamed

import com.twitter.nft.subsystem.model.Web3Wallet

data class NftWalletConnectViewState(
    val selectedWallet: NftWalletItem? = null,
    val web3Wallet: Web3Wallet? = null,
    val session: InitWalletResponse? = null,
    val address: String? = null,
    val bridgeUrl: String? = null,
    val walletConnectLink: String? = null,
    val showingQR: Boolean = false
) : ViewState2 {

    override fun toString() =
        "NFTWalletConnectViewState(selectedWallet=$selectedWallet, web3Wallet=$web3Wallet, " +
            "session=$session, address=$address, bridgeUrl=$bridgeUrl, walletConnectLink=$walletConnectLink, showingQR=$showingQR)"
}
