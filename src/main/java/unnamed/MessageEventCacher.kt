package unnamed

class MessageEventCacher(private val ownerId: Long, private val applyChanges: Boolean, private val replaceOnConflict: Boolean, private val conversationRepository: ComposerEventSink, private val conversationEntryRepository: EntryStore, private val conversationEntryWriter: Buildable2<ConversationEntries.Builder.Entry>) {
    
    /**
     * Forwards the event to the conversation repository when it belongs to the owner and is visible.
     */
    private fun notifyConversationChanged(event: CreateMessageEvent) {
        // Only visible events whose durationMillis equals ownerId reach the repository.
        if (event.durationMillis == ownerId && event.isVisible) {
            conversationRepository.onCountRecorded(event.id, event.startMillis)
        }
    }
    
    /**
     * Returns the sort id of the stored entry for the event and deletes the local entries with the
     * event's request id, or returns -1 if the event has no request id.
     */
    private fun findSortId(event: CreateMessageEvent): Long {
        // Without a request id there is no local copy to reconcile, so there is no sort id.
        val requestId = event.requestId ?: return -1
        // The sort id is read before the local entries with this request id (entry_type 1) are
        // deleted. Both happen in one transaction, and use closes it even on the early return.
        conversationEntryWriter.beginTransaction().use { tx ->
            val sortId = findLocalId(event)
            conversationEntryWriter.deleteWhere("request_id=? AND entry_type=1", requestId)
            tx.markSuccessful()
            return sortId
        }
    }
    
    private fun buildConversationEntry(event: CreateMessageEvent, sortId: Long): DmMessageEntry = DmMessageEntry(
        event.startMillis,
        event.id,
        event.endMillis,
        DmMessageEntry.Metadata.of(event.messageId,
                                   event.isSpam,
                                   event.isAbuse,
                                   event.agentProfileId,
                                   event.broadcastId,
                                   event.reactions,
                                   event.quickReplyConfig,
                                   event.attachment,
                                   event.requestId,
                                   event.ctas,
                                   event.senderDeviceId,
                                   event.rawContent.text,
                                   event.rawContent.entities),
        0,
        event.durationMillis,
        sortId,
        event.isPartial
    )
    
    /**
     * Returns the sort id of the stored entry for the event, or -1 if there is none.
     */
    private fun findLocalId(event: CreateMessageEvent): Long = conversationEntryRepository.getEntry(event.startMillis)?.timestamp ?: -1
    
    fun handleEvent(event: CreateMessageEvent) {
        // applyChanges controls only the notification; the entry is always saved.
        if (applyChanges) {
            notifyConversationChanged(event)
        }
        // findSortId must run before save because it deletes the local copies, whose sort id the
        // new entry takes over.
        val entry: DmMessageEntry = buildConversationEntry(event, findSortId(event))
        conversationEntryRepository.save(entry, replaceOnConflict) {
            it.withRequestId(event.requestId)
            // -1 means no stored entry was found, so no sort entry id is set.
            if (entry.getSortId() != -1L) {
                it.withSortEntryId(entry.getSortId())
            }
        }
        // Only live events report range and duration for the saved entry.
        if (event.isLive) {
            conversationRepository.onRangeRecorded(entry.conversationId, entry.id, entry.date)
            conversationRepository.onDurationRecorded(entry.conversationId, entry.id)
        }
    }
}
