/*
 * Forwards the id of each removed conversation to the sink's onDraftSaved callback.
 */
package unnamed

class ConversationEventHandler(
    private val conversationRepository: ComposerEventSink
) {
    fun onEvent(event: ConversationRemovedEvent) {
        conversationRepository.onDraftSaved(event.conversationId)
    }
}
