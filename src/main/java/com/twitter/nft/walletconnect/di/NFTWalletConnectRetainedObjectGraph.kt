package com.twitter.nft.walletconnect.di

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import unnamed.GraphAnnotation
import unnamed.SignatureEmitter

// Retained object graph that holds the signature emitter for the activity
@GraphAnnotation
interface NFTWalletConnectRetainedObjectGraph : RetainedObjectGraph {
    /**
     * Receives the signatures that the activity's onNewIntent reads from the wallet deep link.
     */
    val signatureEmitter: SignatureEmitter
}
