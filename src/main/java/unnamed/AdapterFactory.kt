package unnamed

/**
 * The name that some view graphs give the binder directory [DmSearchAdapterSpec].
 */
typealias AdapterFactory<T> = DmSearchAdapterSpec<T>
