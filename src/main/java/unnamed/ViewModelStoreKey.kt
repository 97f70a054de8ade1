package unnamed

/**
 * The key under which a host's [StoreProvider] keeps a view model.
 */
abstract class ViewModelStoreKey {
    /** The key of a view model that a view makes for itself (auto strategy): by its view's id and name. */
    data class ViewModelKeyImpl(val providerInfo: ViewModelKey, val viewId: Int, val viewModelAutoNamed: String?) :
        ViewModelStoreKey()
}
