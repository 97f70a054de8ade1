package unnamed

/**
 * What the NFT wallet connection's retained graph gives for the wallet's signatures (`NFTWalletConnectRetainedObjectGraph`):
 * the connection screen hands each signature that the wallet's deep link brings back to it.
 */
interface SignatureEmitter {
    fun emit(signature: WalletConnectSignature)
}
