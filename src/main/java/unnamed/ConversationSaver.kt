/*
 * Saves fetched conversation data into a conversation table and a participant table. Each
 * FetchRequest is merged with any stored ConversationInfo of the same id, then written as one
 * conversation row and one row per participant. Both listener callbacks open a transaction on
 * conversationWriter and mark it successful only after every write returns. In replace mode the
 * old rows are deleted and then inserted again; otherwise inserts that break a constraint are
 * ignored and the stored row stays.
 */
package unnamed

import android.database.sqlite.SQLiteConstraintException

/**
 * Conversation Selection listener responsible for persisting the
 * information received for a conversation to the database
 */
class ConversationSaver public constructor(
    private val conversationWriter: Buildable<ConversationSelection.Writer.Row>,
    private val participantsWriter: Buildable<CacheTable.Writer.Row>,
    private val modelReader: ModelReader) : SelectionListener {

    override fun onItemSelected(conversationInfo: FetchRequest, replace: Boolean,
            fallbackId: String?) {
        // markSuccessful is reached only when writeConversation returns normally, so a thrown
        // error leaves the transaction closed by use without it.
        conversationWriter.beginTransaction().use {
            writeConversation(conversationInfo, fallbackId, replace)
            it.markSuccessful()
        }
    }

    /**
     * The batch always passes replace as true, so every listed conversation has its stored rows
     * deleted and rewritten; an empty list writes nothing but still opens and marks a transaction.
     */
    override fun onItemsSelected(conversationInfos: List<FetchRequest>, fallbackId: String?) {
        conversationWriter.beginTransaction().use {
            conversationInfos.forEach { writeConversation(it, fallbackId, true) }
            it.markSuccessful()
        }
    }

    private fun writeConversation(conversationInfo: FetchRequest, fallbackId: String?,
            replace: Boolean) {
        val conversationRowSaver = conversationWriter.rowWriter
        // Looks up the stored row by the incoming id before any delete, so the merge below still
        // sees the old values; null means the conversation is new.
        val currentConversation = modelReader.read(ConversationSelection::class.java,
            ModelQuery.Builder().where(ConversationSelection.SELECTION_BY_ID, arrayOf(conversationInfo.id)).build(),
            ConversationInfo::class.java)
        val eventSortId: Long
        val lastReadEventId: Long
        val sortTimestamp: Long
        val lastReadableEventId: Long
        val minEventId: Long
        val hasMore: Boolean
        val localConversationId: String?
        val score: Int
        val socialProof: List<SocialProof>
        if (null != currentConversation) {
            // Counters keep the larger of stored and incoming, so an older fetch never moves them
            // back: stored eventSortId 120 and incoming 100 give 120.
            eventSortId = maxOf(currentConversation.eventSortId, conversationInfo.sortEventId)
            lastReadEventId = maxOf(currentConversation.lastReadEventId, conversationInfo.lastReadEventId)
            sortTimestamp = maxOf(currentConversation.sortTimestamp, conversationInfo.sortTimestamp)
            // lastReadableEventId is taken from the incoming sortEventId, not from a separate
            // field of the request.
            lastReadableEventId = maxOf(currentConversation.lastReadableEventId, conversationInfo.sortEventId)
            minEventId = maxOf(currentConversation.minEventId, conversationInfo.minEventId)
            // hasMore and localConversationId come from the stored row alone and are never
            // replaced by fetched data.
            hasMore = currentConversation.hasMore
            localConversationId = currentConversation.localConversationId
            score = maxOf(currentConversation.score, conversationInfo.score)
            // An empty incoming socialProof list keeps the stored one, so a fetch without social
            // proof does not clear it.
            socialProof = if (conversationInfo.socialProof.isEmpty()) {
                currentConversation.socialProof
            } else {
                conversationInfo.socialProof
            }
        } else {
            eventSortId = conversationInfo.sortEventId
            lastReadEventId = conversationInfo.lastReadEventId
            sortTimestamp = conversationInfo.sortTimestamp
            lastReadableEventId = conversationInfo.sortEventId
            minEventId = conversationInfo.minEventId
            // A new conversation starts with hasMore true; its localConversationId is its own id
            // when that id is local, otherwise fallbackId, which may be null.
            hasMore = true
            localConversationId = if (ConversationTypes.isLocalConversationId(conversationInfo.id))
                conversationInfo.id
            else
                fallbackId
            score = conversationInfo.score
            socialProof = conversationInfo.socialProof
        }

        val conversationBuilder = conversationRowSaver.row
        if (replace) {
            // Participants of the conversation are deleted too, so a replace leaves no
            // participants that the fetch no longer lists.
            participantsWriter.delete("conversation_id=?", conversationInfo.id)
            conversationWriter.delete(ConversationSelection.SELECTION_BY_ID, conversationInfo.id)
        }
        conversationBuilder.setConversationId(conversationInfo.id)
        conversationBuilder.setConversationType(conversationInfo.type)
        conversationBuilder.setTitle(conversationInfo.label)
        conversationBuilder.setAvatar(conversationInfo.avatar)
        conversationBuilder.setNotificationsDisabled(conversationInfo.notificationsDisabled)
        conversationBuilder.setHidden(false)
        conversationBuilder.setEventSortId(eventSortId)
        conversationBuilder.setLastReadEventId(lastReadEventId)
        conversationBuilder.setSortTimestamp(sortTimestamp)
        conversationBuilder.setLastReadableEventId(lastReadableEventId)
        conversationBuilder.setMinEventId(minEventId)
        conversationBuilder.setHasMore(hasMore)
        conversationBuilder.setReadOnly(conversationInfo.readOnly)
        conversationBuilder.setTrusted(conversationInfo.trusted)
        conversationBuilder.setLowQuality(conversationInfo.lowQuality)
        conversationBuilder.setMuted(conversationInfo.muted)
        conversationBuilder.setContainsNsfwContent(conversationInfo.containsNsfwContent)
        conversationBuilder.setLocalConversationId(localConversationId)
        conversationBuilder.setMuteExpirationTime(conversationInfo.muteExpirationTime)
        conversationBuilder.setMentionsMuted(conversationInfo.mentionsMuted)
        conversationBuilder.setScore(score)
        conversationBuilder.setSocialProof(socialProof)
        conversationBuilder.setConversationContext(conversationInfo.conversationContext)

        // With replace, the deletes above have already removed the row; otherwise insertOrThrow
        // fails on a stored row, and that failure is ignored.
        if (replace) {
            conversationRowSaver.insert()
        } else {
            try {
                conversationRowSaver.insertOrThrow()
            } catch (e: SQLiteConstraintException) {
                // An already stored conversation is left as it is
            }
        }

        val participantSaver = participantsWriter.rowWriter
        // Participants are written even when the conversation insert above was ignored.
        for (participant in conversationInfo.participants) {
            writeParticipant(participantSaver, participant, conversationInfo, replace)
        }
    }

    private fun writeParticipant(participantSaver: RowWriter<CacheTable.Writer.Row>,
            participant: Participant, conversationInfo: FetchRequest, replace: Boolean) {
        val participantBuilder = participantSaver.row
        participantBuilder.setConversationId(conversationInfo.id)
        participantBuilder.setUserId(participant.userId)
        participantBuilder.setLastReadEventId(participant.lastReadEventId)
        participantBuilder.setJoinConversationEventId(participant.joinConversationEventId)

        // Only conversations of type 1 keep the participant's own values
        if (1 == conversationInfo.type) {
            participantBuilder.setJoinTime(participant.joinTime)
            // The owner gets type 0 and every other participant type 1: ownerId 42 and userId 42
            // give 0, userId 7 gives 1.
            participantBuilder.setParticipantType(if (conversationInfo.ownerId == participant.userId) 0 else 1)
            participantBuilder.setAdmin(participant.isAdmin)
        } else {
            // Other conversation types ignore the participant's join time and admin flag and store
            // fixed values.
            participantBuilder.setJoinTime(0)
            participantBuilder.setParticipantType(1)
            participantBuilder.setAdmin(false)
        }

        // Same insert rule as for the conversation row: a stored participant is kept unless
        // replace is set.
        if (replace) {
            participantSaver.insert()
        } else {
            try {
                participantSaver.insertOrThrow()
            } catch (e: SQLiteConstraintException) {
                // An already stored participant is left as it is
            }
        }
    }
}
