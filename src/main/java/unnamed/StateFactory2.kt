/*
 * A defaulted store that wraps given values in state objects bound to itself.
 */
package unnamed

abstract class StateFactory2<T> constructor(defaultFactory: () -> T)
    : DefaultedStore<T>(defaultFactory) {

    fun createState(value: T): StateValue<T> = StateValue(this, value, true)
}
