/*
 * Exposes a wallet repository; resolve fetches the instance from UserDatabaseManager.
 */
package unnamed

interface ServiceHolder : TipJarSettings {
    val repository: Web3WalletActions

    companion object {
        fun resolve(): ServiceHolder = UserDatabaseManager.instance().getInstance(ServiceHolder::class.java)
    }
}
