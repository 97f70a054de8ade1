/*
 * Default factories that both return a new DefaultStore, typed as Store or StoreFactory.
 */
package unnamed

interface ProviderHost {

    fun createDefaultStore(): Store = DefaultStore()

    fun createDefaultFactory(): StoreFactory = DefaultStore()
}
