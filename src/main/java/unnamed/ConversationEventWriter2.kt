package unnamed

/**
 * Records a leave event. It can remove the participant rows, always saves an entry, and notifies
 * for live events.
 */
class ConversationEventWriter2(
    applyChanges: Boolean,
    replaceOnConflict: Boolean,
    conversationRepository: ComposerEventSink,
    participantsWriter: Buildable2<ParticipantsSchema.Row.Values>,
    conversationEntryRepository: EntryStore
) {
    /** Write flag */
    private val applyChanges = applyChanges
    /** Replace flag, used on conflict */
    private val replaceOnConflict = replaceOnConflict
    private val conversationRepository: ComposerEventSink = conversationRepository
    private val participantsWriter: Buildable2<ParticipantsSchema.Row.Values> = participantsWriter
    private val conversationEntryRepository: EntryStore = conversationEntryRepository

    /**
     * Deletes the participant rows of the event's participants in its conversation
     *
     *  @param event an event contains conversation which we will delete db row from
     */
    private fun deleteParticipants(event: ParticipantsLeaveEvent) {
        // distinct removes duplicate participant objects, but ids from different objects with the
        // same userId can still repeat in the IN list.
        val participantIds = event.participants.distinct().map { it.userId }
        val deleteWhereClause = QueryUtils.and(
            QueryUtils.eq("conversation_id", event.id),
            QueryUtils.inList("user_id", participantIds)
        )
        participantsWriter.delete(deleteWhereClause)
    }

    /**
     * Converts [ParticipantsLeaveEvent] and [senderId] to [ConversationEntry]
     *
     * @param event [ParticipantsLeaveEvent] to be converted
     * @param senderId id of the last participant in the event, or the event's fallback id
     *
     * @return an [ConversationEntry] from [ParticipantsLeaveEvent]
     */
    private fun toEntry(event: ParticipantsLeaveEvent, senderId: Long): ConversationEntry {
        return ConversationEntry(
            startMillis = event.startMillis,
            conversationId = event.id,
            endMillis = event.endMillis,
            senderId = senderId,
            participants = event.participants
        )
    }

    /**
     * Inserts a leave event within a conversation entry
     *
     */
    fun insertEvent(event: ParticipantsLeaveEvent) {
        // Rows are deleted only when applyChanges is set. The entry below is saved either way.
        if (applyChanges) deleteParticipants(event)
        // With no participants, the event's durationMillis becomes the sender id.
        val signature = event.participants.lastOrNull()?.userId ?: event.durationMillis
        val entry = toEntry(event, signature)
        // Whether an existing entry is replaced is decided only by replaceOnConflict.
        conversationEntryRepository.save(entry, replaceOnConflict)
        // Only live events notify the sink. The range is recorded before the duration, both under
        // event.id.
        if (event.isLive) {
            conversationRepository.onRangeRecorded(event.id, event.startMillis, event.endMillis)
            conversationRepository.onDurationRecorded(event.id, event.startMillis)
        }
    }
}
