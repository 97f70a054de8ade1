package unnamed

/**
 * Each subclass passes in the Thunk that supplies its default T.
 */
sealed class DefaultValueHolder<T>(val defaultFactory: Thunk<T>)
