package unnamed

interface SpaceClipRepository {

    /**
     * Start and end times are in milliseconds, as the names indicate.
     */
    fun fetchSpaceTitle(
        spaceId: String,
        startTimeMs: Long,
        endTimeMs: Long
    ): AsyncResult<String>

    fun fetchClipMetadata(
        clipId: String
    ): AsyncResult<SpaceClip>
}
