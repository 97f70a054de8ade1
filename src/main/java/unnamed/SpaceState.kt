/*
 * Closed set of space states, so a when over them can be exhaustive. JoinSpace carries a
 * NarrowCastSpaceType that defaults to Default, and Purchase carries a price string.
 */
package unnamed

internal sealed class SpaceState {
    internal object Completed : SpaceState()

    internal object Cancelled : SpaceState()

    internal data class JoinSpace(
        val narrowCastSpaceType: NarrowCastSpaceType = NarrowCastSpaceType.Default
    ) : SpaceState()

    internal data class Purchase(
        val price: String
    ) : SpaceState()

    internal object Failed : SpaceState()

    internal object Loading : SpaceState()
}
