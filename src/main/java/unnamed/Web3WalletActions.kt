/*
 * Declares how to open, connect and close a Web3 wallet given a context and a navigator;
 * getDefault returns the implementation held by ServiceHolder's repository.
 */
package unnamed

import android.content.Context
import com.twitter.nft.subsystem.model.Web3Wallet

interface Web3WalletActions {
    fun open(context: Context, navigator: Navigator<*>)
    fun connect(context: Context, navigator: Navigator<*>, web3Wallet: Web3Wallet)
    fun close(context: Context, navigator: Navigator<*>)

    companion object {
        fun getDefault(): Web3WalletActions {
            return ServiceHolder.get().repository
        }
    }
}
