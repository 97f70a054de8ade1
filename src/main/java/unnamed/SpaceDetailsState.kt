package unnamed

/**
 * What the scheduled space's details screen shows: nothing yet while the space loads, or the
 * scheduled space with its host and, when it has started, its start time. Reducers change it with
 * copy(...).
 */
internal sealed class SpaceDetailsState {

    object Loading : SpaceDetailsState()

    /**
     * A scheduled space: spaceState says whether the user can join it; isListener is true when the
     * user listens rather than hosts.
     */
    data class Scheduled(
        val spaceId: String,
        val isListener: Boolean,
        val title: String? = null,
        val hostName: String? = null,
        val startedAt: Long? = null,
        val spaceState: SpaceState = SpaceState.Loading,
    ) : SpaceDetailsState()
}
