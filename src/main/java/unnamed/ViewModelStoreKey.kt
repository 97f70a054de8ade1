package unnamed

/**
 * The key under which a host's [StoreProvider] keeps a view model.
 */
abstract class ViewModelStoreKey
