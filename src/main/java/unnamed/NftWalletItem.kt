package unnamed

/** A wallet app that the NFT wallet-connect screen lists for the user to pick. */
interface NftWalletItem
