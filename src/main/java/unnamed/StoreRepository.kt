package unnamed

/**
 * Both methods take a ViewModelStoreKey and return u100 of MapValue.
 */
interface StoreRepository {
    fun observeStore(storeKey: ViewModelStoreKey): u100<MapValue>
    fun requestStore(storeKey: ViewModelStoreKey): u100<MapValue>
}
