/*
 * Turns each reaction event into a ReactionEntry and writes it through the entry store. Before
 * each write it hands the store a selection of rows sharing the entry's request id. onEvent can
 * first pass a selection for the event's own request id, then stores the event's isLive flag in
 * shared state, then calls upsertEntry. upsertEntry reads that flag to decide whether to also
 * report range and duration to the event sink. Because of that shared flag, a direct upsertEntry
 * call uses whatever value the last onEvent left, which is false before any event.
 */
package unnamed

open class ConversationEntryHandler(
    private val applyChanges: Boolean,
    private val replaceOnConflict: Boolean,
    private val conversationRepository: ComposerEventSink,
    private val conversationEntryRepository: EntryStore
) {

    private var isTerminal = false

    /**
     * A null request id returns early, so no selection is built or passed on.
     */
    private fun deleteByRequestId(requestId: String?) {
        if (requestId == null) return
        val whereClause = SqlSelection.equals("request_id", requestId)
        conversationEntryRepository.reportError(whereClause)
    }

    fun deleteForEvent(event: CreateReactionEvent) {
        event.requestId?.let {
            val whereClause = SqlSelection.equals("request_id", it)
            conversationEntryRepository.reportError(whereClause)
        }
    }

    open fun upsertEntry(conversationEntry: ReactionEntry) {
        deleteByRequestId(conversationEntry.requestId)

        // replaceOnConflict is forwarded as the conflict flag, and the setter block copies the
        // entry's requestId and ownerId onto the stored row.
        conversationEntryRepository.save(
            entry = conversationEntry,
            hasPossibleConflicts = replaceOnConflict
        ) { setters ->
            setters.withRequestId(conversationEntry.requestId)
            setters.withEntryId(conversationEntry.ownerId)
        }

        if (isTerminal) {
            conversationRepository.onRangeRecorded(
                messageId = conversationEntry.key,
                status = conversationEntry.timestamp,
                timestamp = conversationEntry.sortIndex
            )
            conversationRepository.onDurationRecorded(
                messageId = conversationEntry.key,
                durationMs = conversationEntry.timestamp
            )
        }
    }

    open fun onEvent(event: CreateReactionEvent) {
        if (applyChanges) deleteForEvent(event)
        isTerminal = event.isLive
        upsertEntry(
            ReactionEntry(
                startMillis = event.startMillis,
                id = event.id,
                endMillis = event.endMillis,
                displayOrder = event.durationMillis,
                metadata = ReactionEntry.Metadata(
                    key = event.key,
                    ownerId = event.messageId,
                    requestId = event.requestId
                ),
                requestId = event.messageId
            )
        )
    }
}
