/*
 * Receives wallet deep-link results as new intents and forwards each address and signature pair,
 * wrapped in a WalletConnectSignature, to the emitter exposed by the activity's retained object
 * graph.
 */
package com.twitter.nft.walletconnect

import android.content.Intent
import android.os.Bundle
import com.twitter.nft.walletconnect.deeplink.NFTWalletConnectResultContentViewArgs
import com.twitter.nft.walletconnect.di.NFTWalletConnectRetainedObjectGraph
import unnamed.ActivityBase
import unnamed.BundleUtils
import unnamed.Logger
import unnamed.WalletConnectSignature

class NFTWalletConnectActivity : ActivityBase() {

    // Hands the signature and address from the wallet deep link to the retained graph's emitter.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the extras hold no parsable result arguments, the method returns before clearing
        // extras, logging or emitting.
        val args = BundleUtils.fromBundle(
            intent.extras,
            NFTWalletConnectResultContentViewArgs::class.java
        ) ?: return
        // Extras are cleared only after a successful parse, and before the log and emit steps.
        intent.replaceExtras(null as Bundle?)
        Logger.log("NFT_TAG", "observeWalletConnectDeeplink::signatureEmitter $args")
        getRetainedObjectGraph<NFTWalletConnectRetainedObjectGraph>().signatureEmitter.emit(
            WalletConnectSignature(args.signature, args.address)
        )
    }
}
