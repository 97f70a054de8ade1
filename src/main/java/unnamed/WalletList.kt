package unnamed

/**
 * The viewer's connected web3 wallets, as the wallets endpoint returns them; nothing reads into it.
 */
class WalletList
