/*
 * Supplies a default DefaultState built from 6, which implementers may override.
 */
package unnamed

interface ComponentDefaults {
    val defaultState: DefaultState
        get() = DefaultState(6)
}
