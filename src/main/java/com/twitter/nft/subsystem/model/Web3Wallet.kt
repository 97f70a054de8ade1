package com.twitter.nft.subsystem.model

/**
 * A crypto wallet that the user has connected: its address, and the nickname it was given (the
 * wallet app's name, which picks its logo), if any.
 */
data class Web3Wallet(
    val address: String,
    val nickname: String? = null,
) : VerifyWalletResponse()
