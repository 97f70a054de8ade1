/*
 * Serializable wallet address and signature, carried as content-view arguments for the
 * wallet-connect result.
 */
package com.twitter.nft.walletconnect.deeplink

import kotlinx.serialization.Serializable
import unnamed.ContentViewArgs

@Serializable
data class NFTWalletConnectResultContentViewArgs(
    val address: String,
    val signature: String
) : ContentViewArgs
