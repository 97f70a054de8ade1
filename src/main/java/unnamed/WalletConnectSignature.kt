package unnamed

/** A wallet's signature of the connection request, with the wallet's address, as the wallet's deep link brings them back. */
data class WalletConnectSignature(val signature: String, val address: String)
