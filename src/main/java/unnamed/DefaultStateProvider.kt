/*
 * Supplies DefaultState(0) as the default state unless an implementer overrides it.
 */
package unnamed

interface DefaultStateProvider {
    fun createDefaultState(): DefaultState =
        DefaultState(0)
}
