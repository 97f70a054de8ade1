/*
 * Applies an avatar-change event to a conversation and stores the change as a conversation entry.
 * Two flags fixed at construction decide whether the matching conversation row is updated and
 * whether an existing entry is replaced on conflict.
 */
package unnamed

class ConversationEventHandler2(
    private val applyChanges: Boolean,
    private val replaceOnConflict: Boolean,
    private val conversationRepository: ComposerEventSink,
    private val conversationEntryRepository: EntryStore
) {
    /**
     * Sets the event's avatar on rows whose conversation_id equals the event's conversation id,
     * through the repository's row callback.
     */
    private fun deleteEntries(event: UpdateConversationAvatarEvent) {
        val id = event.conversationId
        val content = event.avatar
        conversationRepository.onDraftLoaded(ContentValueBuilder.equalTo("conversation_id", id)) { row ->
            row.setAvatar(content)
        }
    }

    fun handle(event: UpdateConversationAvatarEvent) {
        if (applyChanges) {
            deleteEntries(event)
        }
        val pt = UpdateConversationAvatarEntry(
            event.entryId,
            event.conversationId,
            event.entryTime,
            event.entryDetails,
            event.avatar
        )
        // The entry is saved even when applyChanges is false, so the history is kept whether or
        // not the row was updated.
        conversationEntryRepository.save(pt, replaceOnConflict)
        // The entry's id and time are recorded against the conversation only when the event asks
        // for it.
        if (event.shouldUpdateConversation) {
            conversationRepository.onRangeRecorded(event.conversationId, event.entryId, event.entryTime)
            conversationRepository.onDurationRecorded(event.conversationId, event.entryId)
        }
    }
}
