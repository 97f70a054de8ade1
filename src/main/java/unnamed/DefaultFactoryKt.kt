/*
 * Wraps a factory lambda in a new DefaultFactoryState for callers.
 */
package unnamed

fun <T> defaultProvider(defaultFactory: () -> T): DefaultFactoryState<T> {
    return DefaultFactoryState(defaultFactory)
}
