/*
 * Supplies a DefaultState built with 6 unless an implementer overrides it.
 */
package unnamed

interface SeedProvider {

    fun defaultState(): DefaultState = DefaultState(6)
}
