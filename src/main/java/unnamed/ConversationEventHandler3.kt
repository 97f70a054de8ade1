package unnamed

/**
 * Handles events that require changes to the conversation repository.
 */
class ConversationEventHandler3(
    private val conversationRepository: ComposerEventSink
) {

    /**
     * Passes the ids of the given MarkConversationReadEvent on to the repository.
     *
     * @param event The MarkConversationReadEvent.
     */
    fun handleEvent(event: MarkConversationReadEvent) {
        // Both values are passed unchanged and in this order, with no filtering here.
        conversationRepository.onCountRecorded(event.id, event.lastReadEventId)
    }
}
