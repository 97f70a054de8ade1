/*
 * Returns the MapValue for a given ViewModelStoreKey.
 */
package unnamed

interface StoreProvider {
    fun getStore(storeKey: ViewModelStoreKey): MapValue
}
