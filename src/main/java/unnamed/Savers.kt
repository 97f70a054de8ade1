/*
 * create wraps two lambdas as a StateConverter, and the save lambda runs with a t9y receiver.
 * identity hands out one shared converter that returns values unchanged, cast to the requested
 * type.
 */
package unnamed

/**
 * Provides common implementations of [StateConverter]s.
 */
object Savers {

    fun <Original, Saveable : Any> create(
        save: t9y.(value: Original) -> Saveable?,
        restore: (value: Saveable) -> Original?
    ): StateConverter<Original, Saveable> = object : StateConverter<Original, Saveable> {
        override fun t9y.toSaveable(value: Original): Saveable? =
            save(value)
        override fun fromSaveable(value: Saveable): Original? =
            restore(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> identity() = identitySaver as StateConverter<T, Any>

    /**
     * Initialized when the object loads, so identity can return it on every call.
     */
    private val identitySaver = create<Any?, Any>({ it }, { it })
}
