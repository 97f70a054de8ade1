/*
 * Stores one owner's direct-message share history and conversation drafts in a per-owner SQLite
 * database at schema version 18. applyFetchResponse turns the owner's own message events into
 * share_history rows, trims that table, then publishes the owner on the subject so listeners can
 * reload. The draft methods key rows by conversation id, and the drop methods remove fixed sets of
 * tables by name. Upgrades run the migration script registered for "dm.db" between the old and new
 * versions.
 */
package unnamed

import android.content.Context
import com.twitter.dm.database.DMSchema
import com.twitter.util.user.UserIdentifier
import io.reactivex.subjects.Subject
import java.util.Locale

class DmCacheDatabase(
    context: Context,
    owner: UserIdentifier,
    factory: SqliteHelper.Factory,
    private val shareHistoryUpdateSubject: Subject<UserIdentifier>,
    flushDatabaseManager: Enabled
) : SchemaDatabaseHelper<DMSchema>(
    context,
    DMSchema::class.java,
    dbFileName(owner),
    18,
    factory,
    owner,
    flushDatabaseManager
) {

    private val ownerId: Long = owner.id

    override fun shouldSkipUpgradeDelete(): Boolean {
        return true
    }

    override fun onUpgradeMigrate(
        db: Database,
        upgrader: DatabaseVersion,
        oldVersion: Int,
        newVersion: Int
    ) {
        DatabaseMigrations(upgrader, db).migrate(
            oldVersion,
            newVersion,
            MigrationRegistry.get().forDatabase("dm.db") as MigrationScript?
        )
    }

    /**
     * Conversations are indexed by display name. A message is kept only if the owner sent it and
     * its conversationKey names one of them. With duplicate display names, the last conversation
     * wins.
     */
    fun applyFetchResponse(response: ComposedItem) {
        val participants =
            response.conversations.associateBy { it.displayName }
        val events = filterTweetEvents(response.events).filter { message ->
            message.senderIdAlias == ownerId && participants[message.conversationKey] != null
        }
        val writer = schema.getSourceWriter(ShareHistory.Writer::class.java)
        for (message in events) {
            val eventId = message.eventId
            val codeInfo = message.attachment
            val conversation = participants[message.conversationKey]

            val infoWriter = writer.rowWriter
            infoWriter.values.setEventId(eventId)

            // The filter above guarantees a conversation here. Types other than 1 are stored as
            // one-to-one with a user-id target, and type 1 is a group targeted by its display
            // name.
            if (conversation!!.type != 1) {

                infoWriter.values.setIsGroup(false)

                // The first participant other than the owner, or the only participant
                for (item in conversation.items) {
                    // For example, items [owner, 42] give target "42" and items [owner] give the
                    // owner's own id. With no items, no target is set.
                    if (conversation.items.size != 1 && item.userId == ownerId) {
                        continue
                    }
                    infoWriter.values.setTargetId(item.userId.toString())
                    break
                }
            } else {

                infoWriter.values.setIsGroup(true)
                infoWriter.values.setTargetId(conversation.displayName)
            }

            // Tweet attachments record the tweet's timestamp with type 1. Any other or missing
            // attachment is stored as type 20 without a timestamp.
            if (codeInfo != null && codeInfo.requestType == RequestType.TWEET) {
                infoWriter.values.setTimestampMillis((codeInfo as SyncedTweet).timestampMillis)
                infoWriter.values.setType(1)
            } else {
                infoWriter.values.setType(20)
            }
            infoWriter.insert()
        }
        // Trimming runs once after all inserts, and the notification comes after it so listeners
        // read the trimmed table.
        trimShareHistory(writer)
        shareHistoryUpdateSubject.onNext(UserIdentifier.fromId(ownerId))
    }

    fun saveDraft(conversationId: String?, draftMessage: DraftMessage) {
        if (conversationId == null) return
        // A draft with empty text and no media is removed rather than stored. A null conversation
        // id is ignored.
        if (draftMessage.text.length == 0 && draftMessage.mediaId == null) {
            deleteConversation(conversationId)
        } else {
            val rowWriter =
                schema.getSourceWriter(DraftMessages.Writer::class.java).rowWriter
            rowWriter.values
                .setConversationId(conversationId)
                .setMessageText(draftMessage.text)
                .setMediaId(draftMessage.mediaId)
            rowWriter.insert()
        }
    }

    fun deleteConversation(conversationId: String?) {
        if (conversationId == null) {
            return
        }
        schema.getSourceWriter(DraftMessages.Writer::class.java).delete(
            ContentValueBuilder.whereEquals(
                "conversation_id", conversationId
            )
        )
    }

    fun clearDraft(conversationId: String?) {
        if (conversationId != null) {
            val rowWriter = schema.getSourceWriter(DraftMessages.Writer::class.java).rowWriter
            // Only the media id is cleared, and the draft text stays in the matching rows.
            rowWriter.values.setMediaId(null)
            rowWriter.update(ContentValueBuilder.whereEquals("conversation_id", conversationId))
        }
    }

    fun dropDmTables() {
        for (table in schema.getTables()) {
            if (getRecentTableNames().contains(table.name)) {
                table.drop()
            }
        }
    }

    fun dropLabelTables() {
        for (table in schema.getTables()) {
            if (getLabelTableNames().contains(table.name)) {
                table.drop()
            }
        }
    }

    /**
     * With 1000 or fewer share_history rows, the trim subquery yields NULL, so the comparison
     * matches nothing and no rows are deleted.
     */
    companion object {
        // Matches share history rows older than the 1001st newest event
        private val TRIM_QUERY: String =
            String.format(
                Locale.ENGLISH,
                "%s < (SELECT %s FROM %s ORDER BY %s DESC LIMIT 1 OFFSET %s)",
                "event_id",
                "event_id",
                "share_history",
                "event_id",
                "1000"
            )

        private fun getRecentTableNames(): List<String> {
            val retVal: ArrayList<String> = ArrayList()
            retVal.add("dm_recent_searches")
            retVal.add("draft_messages")
            retVal.add("share_history")
            return retVal
        }

        private fun getLabelTableNames(): List<String> {
            val retVal: ArrayList<String> = ArrayList()
            retVal.add("conversation_label_entries")
            return retVal
        }

        private fun trimShareHistory(writer: Buildable2<ShareHistory.Writer.Values>) {
            writer.delete(TRIM_QUERY)
        }

        /**
         * Owner id 123 yields "123-dm.db", so each account gets a separate file.
         */
        fun dbFileName(owner: UserIdentifier): String {
            return owner.id.toString() + "-" + "dm.db"
        }

        /**
         * Keeps only CreateMessageEvent instances in their original order and drops nulls and
         * every other event type.
         */
        fun filterTweetEvents(events: List<ScheduledItem?>): List<CreateMessageEvent> {
            val retVal: ArrayList<CreateMessageEvent> = ArrayList()
            for (event: ScheduledItem? in events) {
                if (event is CreateMessageEvent) {
                    retVal.add(event)
                }
            }
            return retVal
        }
    }
}
