package unnamed

/**
 * leave() ends the call by default; pass false to leave without ending it.
 */
interface CallSession {

    /**
     * Joins the call.
     */
    fun join()

    /**
     * Makes the local user stream (both audio and video) visible to all other users.
     */
    fun publishLocalVideoAndAudio()

    /**
     * Hides the local user's video and audio streams from all other users.
     */
    fun unpublishLocalVideoAndAudio()

    /**
     * Leaves the call.
     */
    fun leave(shouldEnd: Boolean = true)

    /**
     * Mutes/Unmutes local user's audio.
     */
    fun setMuted(isMuted: Boolean)

    /**
     * Covers one user over one period. Example: 500000 bytesReceived over 1000 ms is 500 bytes per
     * millisecond.
     */
    data class PeriodicMetrics(
        val userId: String,
        val periodDurationMs: Long,
        val bytesReceived: Long,
    )

    fun onPeriodicStreamMetrics(metrics: List<PeriodicMetrics>)
}
