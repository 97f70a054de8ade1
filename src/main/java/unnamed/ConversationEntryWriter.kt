package unnamed

/**
 * Writes the conversation entry for an event and, when the event asks for it, updates the conversation.
 */
class ConversationEntryWriter(
    private val replaceOnConflict: Boolean,
    private val conversationRepository: NetworkLevel,
    private val conversationEntryRepository: EntryStore,
) {
    /**
     * The entry is always saved. The conversation repository is updated only for live events,
     * duration before count.
     */
    fun recordEvent(event: DismissCSFeedbackEvent) {
        conversationEntryRepository.save(
            FeedbackDismissedEntry(event.endMillis, event.startMillis, event.payload),
            replaceOnConflict
        )

        if (event.isLive) {
            conversationRepository.onDurationRecorded(event.startMillis, event.endMillis, event.payload)
            conversationRepository.onCountRecorded(event.startMillis, event.endMillis)
        }
    }
}
