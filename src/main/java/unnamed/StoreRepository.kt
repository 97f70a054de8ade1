package unnamed

import io.reactivex.Single

/**
 * Both methods take a ViewModelStoreKey and return Single of MapValue.
 */
interface StoreRepository {
    fun observeStore(storeKey: ViewModelStoreKey): Single<MapValue>
    fun requestStore(storeKey: ViewModelStoreKey): Single<MapValue>
}
