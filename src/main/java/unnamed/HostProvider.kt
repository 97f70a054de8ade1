/*
 * Looks up the HostProvider instance through ServiceLocator8 on every call to get.
 */
package unnamed

interface HostProvider : BaseHost {
    val hostState: StringSupplier

    companion object {
        fun get(): HostProvider {
            return ServiceLocator8.get().lookup(HostProvider::class.java)
        }
    }
}
