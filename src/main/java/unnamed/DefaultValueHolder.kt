package unnamed

/**
 * Each subclass passes in the function that supplies its default T.
 */
sealed class DefaultValueHolder<T>(val defaultFactory: () -> T)
