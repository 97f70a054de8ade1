/*
 * Records a participants-join event. handleEvent writes one participant row per participant
 * through writer when applyChanges is set, then always saves a ParticipantsInfo conversation entry
 * built from the event plus user names read from userReader. For live events it then reports the
 * event's start and end to the composer sink. The constructor flags apply to every event, and
 * replaceOnConflict is passed straight through to the entry save.
 */
package unnamed

class ConversationEventWriter(
    private val applyChanges: Boolean,
    private val replaceOnConflict: Boolean,
    private val conversationRepository: ComposerEventSink,
    private val writer: Buildable2<ParticipantSchema.Writer.Row>,
    private val userReader: ObservableStore<UserSchema.Row>,
    private val conversationEntryRepository: EntryStore,
) {
    private fun writeRows(event: ParticipantsJoinEvent) {
        val rowWriter = writer.rowWriter
        // markSuccessful is reached only after every participant row was written without throwing,
        // so a failure part-way leaves the transaction unmarked.
        writer.transaction.use { transaction ->
            for (participant in event.participants) {
                val rowEx = rowWriter.reset
                rowEx.conversationId = event.id
                rowEx.userId = participant.userId
                rowEx.joinedAt = participant.joinedAt
                rowEx.status = 1
                rowEx.role = participant.role
                rowEx.visibility = participant.visibility
                rowWriter.length
            }
            transaction.markSuccessful()
        }
    }

    private fun buildEvent(event: ParticipantsJoinEvent): ConversationEntry {
        val eventUserId = event.durationMillis
        val userIdArray =
            setOf(eventUserId) + event.participants.map { participant -> participant.userId }.toSet()
        val userNameArray = ArrayList<String>()
        var userName: String? = null
        userReader.getStreamFor(
            ModelQuery.Builder().addWhereClause(whereIn("user_id", userIdArray)).build(),
        ).use { stream ->
            while (stream.moveToNext()) {
                val userRow = stream.data
                if (eventUserId == userRow.id) {
                    userName = userRow.name
                } else {
                    // Other users with a null name are skipped, so otherParticipantsNames can be
                    // shorter than the participant list.
                    val nameX = userRow.name ?: continue
                    userNameArray.add(nameX)
                }
            }
        }
        return ConversationEntry(
            eventTimestampMs = event.startMillis,
            requestId = event.id,
            sentAt = event.endMillis,
            insertedAt = event.durationMillis,
            data =
                ConversationEntry.ParticipantsInfo(
                    participants = event.participants,
                    userName = userName,
                    otherParticipantsNames = userNameArray,
                ),
        )
    }

    fun handleEvent(event: ParticipantsJoinEvent) {
        if (applyChanges) {
            writeRows(event)
        }
        conversationEntryRepository.save(buildEvent(event), replaceOnConflict)
        if (event.isLive) {
            conversationRepository.onRangeRecorded(event.id, event.startMillis, event.endMillis)
            conversationRepository.onDurationRecorded(event.id, event.startMillis)
        }
    }
}
