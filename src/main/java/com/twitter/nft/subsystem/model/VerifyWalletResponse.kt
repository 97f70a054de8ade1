package com.twitter.nft.subsystem.model

/**
 * The answer to a wallet verification: the verified wallet or collection (their own classes), or
 * one of the errors (the session expired, the signature is invalid, there is no session).
 */
abstract class VerifyWalletResponse {
    class ExpiredVerificationSession : VerifyWalletResponse()

    class InvalidSignature : VerifyWalletResponse()

    class NoVerificationSession : VerifyWalletResponse()
}
