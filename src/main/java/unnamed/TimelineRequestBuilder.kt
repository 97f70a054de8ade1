package unnamed

/**
 * Defines timeline request builders. Each setter returns the implementing builder type, so the
 * interface is defined recursively.
 */
interface TimelineRequestBuilder<S : TimelineRequestBuilder<S>> {

    /**
     * Each setter returns S, so chained calls keep the concrete builder type without casts.
     */
    fun withEntryId(entryId: Long): S

    fun withConversationId(conversationId: String): S

    fun withUserId(userId: Long): S

    fun withCreatedTime(created: Long): S

    fun withRequestId(requestId: String): S

    fun withData(data: ByteArray): S

    fun withCursorEntryId(entryId: Long): S

    fun withSortEntryId(sortEntryId: Long): S

    fun withEntryType(entryType: Int): S
}
