/*
 * Chooses the Intent for the wallet-connect deep link from two extras, "a" for the address and
 * "sig" for the signature.
 */
package com.twitter.nft.walletconnect.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.DeepLinkIntents
import unnamed.ActivityArgsIntentFactory

object NFTDeepLinks {
    /**
     * Redirect to [NFTWalletConnectResultContentViewArgs] when we have result from the wallet,
     * otherwise to the default fallback intent.
     */
    @JvmStatic
    fun deepLinkToWalletConnect(context: Context, extras: Bundle): Intent {
        val address = extras.getString("a")
        val signature = extras.getString("sig")
        // Both values must be non-null and non-empty; a present address with an empty signature
        // still goes to the fallback.
        if (!address.isNullOrEmpty() && !signature.isNullOrEmpty()) {
            // The argument order matches the data class: address first, then signature.
            val args = NFTWalletConnectResultContentViewArgs(address, signature)
            return ActivityArgsIntentFactory.getInstance().create(
                context,
                args
            )
        }
        return DeepLinkIntents.getDefaultFallbackIntent(context)
    }
}
