package unnamed

/** Class to represent the underlying Draft data. */
data class Draft(

    /**
     * @return Status text associated with the draft.
     */
    val statusText: String,

    /**
     * @return Status draft id.
     */
    val draftId: Long,

    /**
     * Info (if any) for a self-threaded draft.
     *
     * @return [SelfThreadInfo] or `null` value if this is not a self-threaded Draft.
     */
    val selfThreadInfo: SelfThreadInfo?,

    /**
     * @return Whether this draft is in an error state.
     */
    val isInErrorState: Boolean,

    /**
     * @return The attachment for this draft.
     */
    val attachment: ImageRequestHolder?,
) {

    /** @return Whether this is a self-thread. */
    fun hasSelfThreadInfo() = selfThreadInfo != null

    /**
     * Without self-thread info, head is 1 and tail is 0. Call hasSelfThreadInfo() instead of
     * inferring threading from these ids.
     */
    fun getSelfThreadHeadId() = selfThreadInfo?.headId ?: 1L

    fun getSelfThreadTailId() = selfThreadInfo?.tailId ?: 0L
}
