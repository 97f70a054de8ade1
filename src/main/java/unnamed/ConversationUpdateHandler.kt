/*
 * Turns each conversation event into a stored entry and, for live events, reports its time range
 * and start time to the event sink. If applyChanges is set, a count is first recorded on the sink,
 * so that call comes before the save; replaceOnConflict is passed to the store unchanged.
 */
package unnamed

/**
 * Handles applying a conversation update to a conversation.
 */
class ConversationUpdateHandler(
    private val applyChanges: Boolean,
    private val replaceOnConflict: Boolean,
    private val conversationRepository: ComposerEventSink,
    private val conversationEntryRepository: EntryStore
) {
    /**
     * Handle a conversation update.
     */
    fun handle(event: TrustConversationEvent) {
        if (applyChanges) {
            applyRemoval(event)
        }
        val entry = event.toEntry()
        conversationEntryRepository.save(entry, replaceOnConflict)
        if (event.isLive) {
            conversationRepository.onRangeRecorded(event.id, event.startMillis, event.endMillis)
            conversationRepository.onDurationRecorded(event.id, event.startMillis)
        }
    }

    private fun applyRemoval(event: TrustConversationEvent) {
        conversationRepository.onCountRecorded(event.id, event.startMillis)
    }

    private fun TrustConversationEvent.toEntry(): TrustConversationEntry {
        // The event's reason becomes the entry's preview text.
        return TrustConversationEntry(
            startMillis = startMillis,
            messageId = id,
            endMillis = endMillis,
            previewText = reason
        )
    }
}
