/*
 * Interface whose create returns a new DefaultState(6) unless it is overridden.
 */
package unnamed

interface Factory5 {
    fun create(): DefaultState = DefaultState(6)
}
