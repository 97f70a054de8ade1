package unnamed

/**
 * Fleet thread containing only small bits of information.
 */
internal data class UnhydratedFleetThread(
    val fleetThreadId: String,
    val userId: Long,
    val fullyRead: Boolean,
    val participants: List<Long>,
    val mentions: List<Long>,
    val liveContent: LiveContent?
)
