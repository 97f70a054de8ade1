package unnamed

/** Tells the kinds of [ViewModelStoreKey] apart. */
object ViewModelStoreKeys {
    @JvmStatic
    fun isViewModelKeyImpl(storeKey: ViewModelStoreKey): Boolean = storeKey is ViewModelStoreKey.ViewModelKeyImpl
}
