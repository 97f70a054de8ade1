package unnamed

/**
 * A thread of fleets in the fleet line: its ids, its author, whether the viewer has read all of it,
 * and the people taking part (host first). [isRead] is [fullyRead] unless a subclass keeps its own.
 */
abstract class FleetThreadBase(
    open val fleetThreadId: String?,
    open val scribeThreadId: String?,
    open val user: TwitterUser?,
    open val fullyRead: Boolean,
    val participants: List<TwitterUser>?,
    val mutedParticipants: List<TwitterUser>? = emptyList(),
    /** No caller reads it; its type is not given by the callers. */
    val nsfwTier: Any? = null,
    val rawVideoUrls: List<String>? = emptyList(),
) {
    open val isRead: Boolean get() = fullyRead
}
