/*
 * Closed set of wallet settings actions: one carries a Web3Wallet and two are stateless
 * singletons. A when over them can therefore be exhaustive without an else branch.
 */
package unnamed

import com.twitter.nft.subsystem.model.Web3Wallet

sealed class WalletSettingsAction {

    /**
     * Opens the wallet setting dialog for [web3Wallet].
     */
    class OpenWalletSettingDialog(
        val web3Wallet: Web3Wallet,
    ) : WalletSettingsAction() {

        /**
         * Equal only when the wallets are equal, which matches hashCode since both use only
         * web3Wallet.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenWalletSettingDialog) return false

            if (web3Wallet != other.web3Wallet) return false

            return true
        }

        override fun hashCode(): Int {
            return web3Wallet.hashCode()
        }

        override fun toString(): String {
            return "OpenWalletSettingDialog(web3Wallet=$web3Wallet)"
        }
    }

    /**
     * The singletons have identity equality, which is enough because they carry no data.
     */
    object Dismiss : WalletSettingsAction()

    object Acknowledge : WalletSettingsAction()
}
