/*
 * Pairs the unhydrated fleet threads with a refresh delay in seconds.
 */
package unnamed

internal data class FleetsTimelineResponse(
    val allThreads: List<UnhydratedFleetThread>,
    val refreshDelaySecs: Int
)
