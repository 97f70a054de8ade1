package unnamed

/**
 * What the NFT wallet connection's retained graph gives for the wallet's signatures (`NFTWalletConnectRetainedObjectGraph`); declares no members, as no caller calls one.
 */
interface SignatureEmitter
