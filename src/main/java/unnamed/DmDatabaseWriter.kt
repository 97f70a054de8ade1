/*
 * Writes and reads direct-message data in the local database for the owner account, and queues
 * content URIs so observers reload after each change. Most single-field updates follow one
 * pattern: get the writable database, begin a transaction, update by conversation or entry id,
 * mark it successful, end it in finally, then notify. Bulk server data goes through
 * writeConversationData, which passes writeConversationDataSync to
 * conversationRepository.onCompleted; that method writes users, events, conversation info, agent
 * profiles and cursor positions in a fixed order and then notifies. Readers return -1, 0, false or
 * an empty string when no row matches, and the companion object decides which URIs a change
 * touches.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.text.TextUtils
import com.twitter.database.schema.TwitterSchema
import com.twitter.util.user.UserIdentifier

/**
 * 直信数据库写入帮助类
 */
class DmDatabaseWriter(
    owner: UserIdentifier,
    private val twitterDbHelper: DatabaseHelper,
    private val conversationInfoWriter: SelectionListener2,
    private val conversationRepository: ComposerEventSink,
    private val conversationEntryRepository: EntryStore,
    private val cursorRepository: CursorRepository,
    private val dmAgentProfilesStore: AgentProfileStore<ResourceKey>,
    private val eventProcessor: EventProcessor
) {
    /**
     * Owner id used as the account key for cursor reads and writes and passed to eventProcessor
     * for each event.
     */
    private val ownerId = owner.id
    /**
     * Loads a single entry by id, so updateEntryFlag and deleteConversationEntry can learn its
     * conversation and metadata before they change or remove the row.
     */
    private val entryReader = ConversationParticipantRepository(twitterDbHelper.schema)
    private val modelReader = ModelReader.getModelReader(twitterDbHelper.schema)

    /**
     * Replaces the whole data column of one entry row with the entry's serialized form, so any
     * changed field in the passed entry is stored with all the others.
     */
    private fun updateEntryPayload(entry: Message2, notifier: UriNotifier?) {
        val writableDatabase = twitterDbHelper.writableDatabase
        DbTransactions.begin(writableDatabase)
        val number = try {
            val contentValues = ContentValues()
            val serialized = entry.serializedData
            // The serialized bytes pass through limitBlobSize before they are stored.
            contentValues.put("data", DatabaseHelper.limitBlobSize(serialized))
            val updated = writableDatabase.update(
                "conversation_entries",
                SQLiteDatabase.CONFLICT_REPLACE,
                contentValues,
                "entry_id=?",
                arrayOf(entry.id.toString())
            )
            writableDatabase.setTransactionSuccessful()
            updated
        } finally {
            writableDatabase.endTransaction()
        }
        // Observers are told only if a row with that entry_id existed; an unknown id updates 0
        // rows and queues nothing.
        if (number > 0) {
            ConversationChangeNotifier.notifyConversationsChanged(SetsKt2.singletonSet(entry.conversationId), notifier)
        }
    }

    /**
     * 在一个事务中清除inbox游标
     */
    private fun clearInboxCursor() {
        val writableDatabase = twitterDbHelper.writableDatabase
        DbTransactions.begin(writableDatabase)
        try {
            // Runs in its own transaction; getInboxCursor reads with the same leading arguments
            // (12, 0, ownerId).
            DatabaseHelper.invalidateCursor(
                writableDatabase,
                ownerId,
                0,
                12,
                0L
            )
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
        }
    }

    /**
     * 根据trust的值来获取最后一个事件的id
     * 如果trust为true，返回最后一个被信任的事件
     * 如果trust为false，返回最后一个未被信任的事件
     */
    private fun getLastEventIdByTrust(trusted: Boolean): Long {
        // Stays -1 when no conversation has the requested trusted value, and callers treat -1 as
        // "none".
        var id = -1L
        // Sorting descending and taking one row returns the largest last_readable_event_id; for
        // example, trusted rows with 40 and 90 give 90.
        twitterDbHelper.obtainReadableDatabase().query(
            QueryBuilder.from("conversations")
                .select(arrayOf("last_readable_event_id"))
                .where(ContentValueBuilder.column("trusted"), arrayOf(if (trusted) "1" else "0"))
                .orderBy("last_readable_event_id DESC")
                .limit("1")
                .build()
        )?.use {
            if (it.moveToNext()) {
                id = it.getLong(0)
            }
        }
        return id
    }

    /**
     * 将数据写入数据库
     */
    private fun writeConversationDataSync(
        data: ComposedItem,
        trusted: Boolean,
        notifier: UriNotifier?,
        source: String?,
        updateLastEventId: Boolean
    ) {
        // Insertion order is kept, so observers get ids in the order the events arrived; a
        // repeated id is stored once.
        val eventIds = LinkedHashSet<String>()
        val entries = data.events
        val users = data.users
        val conversations = data.conversations
        val afterCursor = data.startOffset
        val beforeCursor = data.cursorOffset
        val inbox = data.tailOffset
        // Only ScheduledEvent and AgentResponse carry agent profiles; for any other ComposedItem
        // the profile step is skipped.
        val agentProfiles = when (data) {
            is ScheduledEvent -> data.entries2
            is AgentResponse -> data.agentProfiles
            else -> null
        }



        // Users are written first, before events and conversation info.
        if (users.isNotEmpty()) {
            twitterDbHelper.insertTweetsWithFlag(
                users,
                -1L,
                -1,
                -1L,
                null as String?,
                null as String?,
                true,
                notifier
            )
        }
        if (entries.isNotEmpty()) {
            Logger7.info("DMDatabaseWrapper", "Adding conversation entries: ${entries.size}")
            // Each event goes through eventProcessor with the owner id and the caller's trust
            // flag, and its id is gathered for the change notification.
            entries.forEach { entry ->
                eventProcessor.processEvent(entry, ownerId, trusted, true)
                eventIds.add(entry.id)
            }
        }
        if (conversations.isNotEmpty()) {
            Logger7.info("DMDatabaseWrapper", "Adding conversation info: ${conversations.size}")
            conversationInfoWriter.onItemsSelected(conversations, source)
        }
        if (agentProfiles != null && agentProfiles.isNotEmpty()) {
            Logger7.info("DMDatabaseWrapper", "Adding agent profiles: ${agentProfiles.size}")
            dmAgentProfilesStore.writeProfiles(agentProfiles)
        }
        // This runs only for index 2, when entries exist and the caller allows it. Only the first
        // entry is used: its id selects the conversation, and endOffset becomes the new
        // min_event_id when none is set or the stored one is larger.
        if (2 == data.index && entries.isNotEmpty() && updateLastEventId) {
            entries.firstOrNull()?.apply {
                val entryId = data.endOffset
                val conversationId = this.id
                conversationRepository.onDraftLoaded(
                    ContentValueBuilder.and(
                        ContentValueBuilder.eq("conversation_id", conversationId),
                        ContentValueBuilder.or(
                            ContentValueBuilder.lt("min_event_id", 1),
                            ContentValueBuilder.gt("min_event_id", entryId)
                        )
                    )
                ) { update ->
                    update.setMinEventId(entryId)
                }
            }
        }
        // A cursor value is stored as a decimal string only when positive, so a zero or negative
        // offset leaves the stored cursor as it was.
        if (afterCursor > 0) {
            cursorRepository.updateCursor(14, 0, ownerId, "$afterCursor", 9999)
        }
        if (beforeCursor > 0) {
            cursorRepository.updateCursor(17, 0, ownerId, "$beforeCursor", 9999)
        }
        if (inbox > 0) {
            cursorRepository.updateCursor(18, 0, ownerId, "$inbox", 9999)
        }
        // Writes that contain only agent profiles or cursor offsets queue no URIs; any users,
        // entries or conversations do.
        if (entries.isNotEmpty() || users.isNotEmpty() || conversations.isNotEmpty()) {
            ConversationChangeNotifier.notifyConversationsChanged(eventIds, notifier)
        }
    }

    /**
     * 更新会话静音设置：是否静音
     */
    fun updateConversationMute(
        conversationId: String,
        isMuted: Boolean,
        expirationTime: Long,
        notifier: UriNotifier?
    ) {
        // The notification is queued in finally, so it goes out even if the update throws.
        val writableDatabase = twitterDbHelper.writableDatabase
        DbTransactions.begin(writableDatabase)
        try {
            val contentValues = ContentValues(2)
            contentValues.put("is_conversation_muted", isMuted)
            contentValues.put("mute_expiration_time", expirationTime)
            writableDatabase.update(
                "conversations", SQLiteDatabase.CONFLICT_NONE, contentValues,
                ConversationSelection.BY_ID,
                arrayOf(conversationId)
            )
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
            notifier?.queue(TimelineEvent2.Conversation.uri)
        }
    }

    /**
     * 更新会话只读属性：是否只读
     */
    fun updateReadOnly(conversationId: String, readOnly: Boolean, notifier: UriNotifier?) {
        // Runs without a transaction as one update statement.
        val writableDatabase = twitterDbHelper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put("read_only", readOnly)
        // The "read_only!=?" guard makes the update match only when the value really changes. For
        // example, readOnly=true gives args [id, "1"]; a row that already has read_only=1 is
        // skipped, update returns 0 and no URI is queued.
        if (writableDatabase.update(
                "conversations",
                SQLiteDatabase.CONFLICT_NONE,
                contentValues,
                ConversationSelection.BY_ID + " AND read_only!=?",
                arrayOf(conversationId, if (readOnly) "1" else "0")
            ) > 0
        ) {
            // Only that conversation's URI is queued, not the wider set from
            // ConversationChangeNotifier.
            notifier?.queue(
                Uri.withAppendedPath(
                    TimelineEvent2.Conversation.uri,
                    conversationId
                )
            )
        }
    }

    /**
     * 更新会话标题
     */
    fun updateTitle(conversationId: String, title: String?, notifier: UriNotifier?) {
        val writableDatabase = twitterDbHelper.writableDatabase
        DbTransactions.begin(writableDatabase)
        try {
            val contentValues = ContentValues(1)
            // A null title is stored as NULL and clears the column.
            contentValues.put("title", title)
            writableDatabase.update(
                "conversations",
                SQLiteDatabase.CONFLICT_NONE,
                contentValues,
                ConversationSelection.BY_ID,
                arrayOf(conversationId)
            )
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
            notifier?.queue(TimelineEvent2.Conversation.uri)
        }
    }

    /**
     * 更新消息的code
     */
    fun updateMessageCode(message: Message2, code: Int, notifier: UriNotifier?) {
        // Only the code field of the payload changes; updateEntryPayload then rewrites the stored
        // data column from the copy.
        val currentData = message.data
        updateEntryPayload(
            message.copy(
                data = currentData.copy(code = code)
            ),
            notifier
        )

    }

    /**
     * 更新消息状态
     *
     * @param message 消息
     * @param status 消息状态
     * @param notifier 通知器
     */
    fun updateMessageStatus(
        message: Message2,
        status: Message2.DeliveryStatus,
        notifier: UriNotifier?
    ) {
        // Only the delivery status in the payload changes; the rest of the stored data is
        // rewritten from the message as passed in.
        val currentData = message.data
        // 更新消息状态
        updateEntryPayload(
            message.copy(
                data = currentData.copy(status = status)
            ),
            notifier
        )

    }

    /**
     * 更新消息状态：spam
     */
    fun updateEntryFlag(entryId: Long, spam: Boolean, notifier: UriNotifier?) {
        // Reading the entry and writing the new spam flag share one transaction.
        val writableDatabase = twitterDbHelper.writableDatabase
        DbTransactions.begin(writableDatabase)
        var conversationId: String? = null
        try {
            val dmMessageEntry =
                entryReader.getConversationEntry(entryId)
            var metadata: DmMessageEntry.Metadata? = null
            // Only a DmMessageEntry has the metadata updated here; for any other entry type, or an
            // unknown id, no row is changed, yet the transaction is still marked successful.
            if (dmMessageEntry is DmMessageEntry) {
                metadata = dmMessageEntry.data
                conversationId = dmMessageEntry.conversationId
            }
            if (metadata != null) {
                val metadata =
                    metadata.copy(spam = spam)
                val contentValues = ContentValues()
                // Stores the metadata alone, serialized with EntryCodec.metadataSerializer, in
                // place of the previous data column.
                contentValues.put(
                    "data",
                    DatabaseHelper.serializeToBytes(
                        metadata,
                        EntryCodec.metadataSerializer
                    )
                )
                writableDatabase.update(
                    "conversation_entries",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    contentValues,
                    "entry_id=?",
                    arrayOf(entryId.toString())
                )
            }
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
        }
        // Notifies only when the entry was found as a DmMessageEntry, since only then is the
        // conversation id known.
        conversationId?.let {
            ConversationChangeNotifier.notifyConversationsChanged(SetsKt2.singletonSet(it), notifier)
        }
    }

    /**
     * 获取数据集合，写入数据库
     */
    fun writeConversationData(
        data: ComposedItem,
        trusted: Boolean,
        notifier: UriNotifier? = null,
        source: String? = null,
        updateLastEventId: Boolean = true
    ) {
        // Does not write directly: the synchronous write is handed to
        // conversationRepository.onCompleted as a block.
        conversationRepository.onCompleted {
            writeConversationDataSync(
                data,
                trusted,
                notifier,
                source,
                updateLastEventId
            )
        }
    }

    /**
     * 写入数据
     */
    fun writeEvent(
        event: ScheduledItem,
        trusted: Boolean,
        notifier: UriNotifier?
    ) {
        // One event is processed inside its own transaction, with the same final flag true that
        // writeConversationDataSync passes.
        val writableDatabase = twitterDbHelper.writableDatabase
        DbTransactions.begin(writableDatabase)
        try {
            eventProcessor.processEvent(event, ownerId, trusted, true)
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
        }
        // The set passed on holds the event's own id, the same kind of id that
        // writeConversationDataSync gathers for its notification.
        ConversationChangeNotifier.notifyConversationsChanged(SetsKt2.singletonSet(event.id), notifier)
    }

    /**
     * 异步清除inbox的游标
     */
    fun scheduleClearInboxCursor(): Disposable {
        // The clear runs through BackgroundExecutor; the returned Disposable lets the caller
        // cancel the subscription.
        return BackgroundExecutor.schedule {
            clearInboxCursor()
        }.subscribe()
    }


    /**
     * 添加参与者
     *
     * @param conversationId 会话ID
     * @param userIds 参与者ID数组
     * @param notifier 通知器
     */
    fun addParticipants(conversationId: String, userIds: LongArray, notifier: UriNotifier?) {
        // Users are looked up from the local database; ids with no stored user, or stored users
        // with a null name, add no name.
        val tweetable = twitterDbHelper.findUsers(userIds)
        val userNames = ArrayList<String>()
        for (userFixture in tweetable) {
            val userName = userFixture.name ?: continue
            userNames.add(userName)
        }
        // With no names, nothing is written and no notification is sent.
        if (userNames.isNotEmpty()) {
            // The new entry sorts after every stored entry; its id is taken before the block
            // passed to onCompleted runs.
            val entryId = getNextSortEntryId()
            val entry = ParticipantsNotAddedEntry(
                entryId,
                conversationId,
                Clock3.now(),
                userNames
            )
            // Saving the entry, recording its timestamp and sort index for the conversation,
            // recording its duration and notifying all happen in this one block.
            conversationRepository.onCompleted {
                this.conversationEntryRepository.save(entry, true)
                this.conversationRepository.onRangeRecorded(
                    conversationId,
                    entry.timestamp,
                    entry.sortIndex
                )
                this.conversationRepository.onDurationRecorded(entry.key, entry.timestamp)
                ConversationChangeNotifier.notifyConversationChanged(conversationId, notifier)
            }
        }
    }

    /**
     * 根据消息ID 删除DM消息
     */
    fun deleteConversationEntry(entryId: Long, notifier: UriNotifier?) {
        val writableDatabase = twitterDbHelper.writableDatabase
        DbTransactions.begin(writableDatabase)
        var conversationId: String? = null
        try {
            // The entry is read before it is deleted, so its conversation id is still there for
            // the notification after the row is gone.
            val dmMessageEntry =
                entryReader.getConversationEntry(entryId)
            conversationId = dmMessageEntry?.conversationId
            val whereArgs = arrayOf(entryId.toString())
            // 根据消息的ID删除
            writableDatabase.delete("conversation_entries", "entry_id=?", whereArgs)
            // Card state rows keyed by the same message id are removed in the same transaction, so
            // no card state is left for a deleted message.
            writableDatabase.delete("dm_card_state", "card_message_id=?", whereArgs)
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
        }
        // An unknown entry still queues the global URIs, just none for a single conversation.
        ConversationChangeNotifier.notifyConversationsChanged(
            if (conversationId == null) SetsKt2.emptySet() else SetsKt2.singletonSet(
                conversationId
            ), notifier
        )
    }

    /**
     * 根据会话ID查询会话
     */
    fun getConversationCursor(conversationId: String): Cursor? {
        // The caller owns the returned cursor and must close it; it holds at most one row of
        // PagingKeys.KEYS, or none for an unknown id.
        return twitterDbHelper.obtainReadableDatabase().query(
            QueryBuilder.from("conversations")
                .select(PagingKeys.KEYS)
                .where(ConversationSelection.BY_ID, arrayOf(conversationId))
                .limit("1")
                .build()
        )
    }

    /**
     * 获取会话条目的数量
     */
    fun getConversationEntryCount(): Int {
        // Stays 0 if the query gives no cursor or no row.
        var count = 0
        twitterDbHelper.obtainReadableDatabase().query(
            QueryBuilder.from("conversation_entries")
                .select(arrayOf("COUNT(_id)"))
                .build()
        )?.use { cursor ->
            if (cursor.moveToNext()) {
                count = cursor.getInt(0)
            }
        }
        return count
    }

    /**
     * 获取inbox游标
     */
    fun getInboxCursor(): String {
        // Must be called off the main thread; a missing cursor value comes back as "".
        Assertions.assertBackgroundThread()
        return twitterDbHelper.getCursor4(12, 0, ownerId) ?: ""
    }

    /**
     * 获取可见的最新的会话事件ID
     * 如果optionalConversationId不为空，返回该会话的最新的事件ID
     * 如果optionalConversationId为空，返回所有会话的最新的事件ID
     */
    fun getLastReadableEventIdOf(optionalConversationId: String?): Long {
        var id = -1L
        // When optionalConversationId is null, both the selection and its arguments are null, so
        // all conversations are searched and the largest value wins.
        twitterDbHelper.obtainReadableDatabase().query(
            QueryBuilder.from("conversations")
                .select(arrayOf("last_readable_event_id"))
                .where(optionalConversationId?.let { ConversationSelection.BY_ID }, optionalConversationId?.let { arrayOf(it) })
                .orderBy("last_readable_event_id DESC")
                .limit("1")
                .build()
        )?.use {
            if (it.moveToNext()) {
                id = it.getLong(0)
            }
        }
        return id
    }

    /**
     * 获取最新的被信任的会话事件ID
     * 如果没有被信任的会话事件，返回-1
     * @return 最新的被信任的会话事件ID
     * @see getLastEventIdByTrust
     */
    fun getLastTrustedEventId(): Long {
        return getLastEventIdByTrust(true)
    }

    /**
     * 获取最新的未被信任的会话事件ID
     * 如果没有未被信任的会话事件，返回-1
     * @return 最新的未被信任的会话事件ID
     * @see getLastEventIdByTrust
     */

    fun getLastUntrustedEventId(): Long {
        return getLastEventIdByTrust(false)
    }


    /**
     * 获取最新的会话事件ID
     * 如果optionalConversationId不为空，返回该会话的最新的事件ID
     * 如果optionalConversationId为空，返回所有会话的最新的事件ID
     */
    fun getLatestSortEntryId(
        optionalConversationId: String?,
        ignorePendingEntries: Boolean
    ): Long {
        // Stays -1 when no row matches, which getNextSortEntryId turns into 0.
        var id = -1L
        val stringBuilder = StringBuilder()
        val selectionArgs = ArrayList<String>()
        // Builds the WHERE clause in parts. For example, "c1" with ignorePendingEntries=true gives
        // "conversation_id=? AND entry_type NOT IN (?)" with args ["c1", "1"]; null with false
        // gives an empty clause that matches every entry.
        optionalConversationId?.let {
            stringBuilder.append("conversation_id=?")
            selectionArgs.add(it)
        }
        if (ignorePendingEntries) {
            if (optionalConversationId != null) {
                stringBuilder.append(" AND ")
            }
            // The single placeholder binds one string, so NOT IN compares entry_type to that one
            // value.
            stringBuilder.append("entry_type NOT IN (?)")
            // 1 为本地消息条目类型
            val join = TextUtils.join(",", arrayOf<Any>(1))
            selectionArgs.add(join)
        }
        // Rows are ordered by sort_entry_id descending and the first column of the top row is
        // returned.
        twitterDbHelper.obtainReadableDatabase().query(
            QueryBuilder.from("conversation_entries")
                .select(EntryColumns.COLUMNS).where(
                    stringBuilder.toString(),
                    selectionArgs.toTypedArray<String>()
                )
                .orderBy("sort_entry_id DESC")
                .limit("1")
                .build()
        )?.use {
            if (it.moveToNext()) {
                id = it.getLong(0)
            }
        }
        return id
    }

    /**
     * 获取下一个会话事件排序ID
     *
     * @return 下一个会话事件排序ID，如果没有数据则为0
     */
    fun getNextSortEntryId(): Long {
        // Adds one to the largest stored value across all conversations, pending entries included;
        // for example, 41 gives 42.
        return this.getLatestSortEntryId(null, false) + 1
    }

    /**
     * 查看是否有该会话
     *
     * @param conversationId 会话ID
     * @return true 该会话存在，false 该会话不存在
     */

    fun hasConversation(conversationId: String): Boolean {
        var exists = false
        twitterDbHelper.obtainReadableDatabase().query(
            QueryBuilder.from("conversations")
                .select(ConversationReadQueries.unreadFilters)
                .where(ConversationSelection.BY_ID, arrayOf(conversationId))
                .build()
        )?.use {
            // True only when a row matches the id and its first selected column is greater than
            // zero; no row, or 0 in that column, gives false.
            if (it.moveToFirst() && it.getInt(0) > 0) {
                exists = true
            }
        }
        return exists
    }

    /**
     * 返回服务端返回的会话版本号是否和数据库中的会话版本号不一致
     * 响应中没有该会话时返回false
     *
     * @param response ComposedItem
     * @param conversationId 会话ID
     */
    fun isConversationUpdated(response: ComposedItem, conversationId: String): Boolean {
        var isUdpated = false
        // Null items in the response are skipped, and the first one with the matching id is used.
        val conversation =
            response.conversations.firstOrNull { it != null && it.conversationId == conversationId }
        if (conversation != null) {
            // A missing local summary counts as updated, so a conversation seen for the first time
            // gives true; otherwise versions 3 and 5 give true and equal versions give false.
            val summary = ConversationParticipantRepository(twitterDbHelper.schema).getConversationSummary(conversationId)
            isUdpated = summary == null || conversation.version != summary.version
        }
        return isUdpated
    }

    /**
     * 返回数据表的变更通知流
     */
    fun observeNotifications(): io.reactivex.Observable<ConversationNotification> {
        // The schema must be a TwitterSchema, or the cast throws.
        return (twitterDbHelper.schema as TwitterSchema)
            .getTable(AccountInfo::class.java).reader.notifications
    }

    /**
     * 存储服务端返回的会话数据
     */
    fun writeConversations(data: ScheduledEvent, notifier: UriNotifier?) {
        val entries = data.conversations
        // Stores the data as untrusted (trusted=false) through writeConversationData, inside the
        // block passed to onItemsSubmitted with the response's conversations.
        conversationRepository.onItemsSubmitted(entries) {
            writeConversationData(data, false, notifier)
        }
    }

    /**
     * 更新会话的头像：群聊的头像
     */
    fun updateAvatar(
        conversationId: String,
        avatar: AvatarType?,
        notifier: UriNotifier?
    ) {
        val writableDatabase = twitterDbHelper.writableDatabase
        DbTransactions.begin(writableDatabase)
        try {
            val contentValues = ContentValues(1)
            // A null avatar is serialized with the AvatarType.DEFAULT serializer.
            contentValues.put("avatar", ByteSerializer.serialize(avatar, AvatarType.DEFAULT))
            writableDatabase.update(
                "conversations",
                SQLiteDatabase.CONFLICT_NONE,
                contentValues,
                ConversationSelection.BY_ID,
                arrayOf(conversationId)
            )
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
            notifier?.queue(TimelineEvent2.Conversation.uri)
        }
    }

    /**
     * 更新是否还有更多数据的标记
     *
     * @param conversationId 会话ID
     * @param hasMore 是否还有更多数据
     * @param notifier 通知器
     */
    fun updateHasMore(
        conversationId: String,
        hasMore: Boolean,
        notifier: UriNotifier?
    ) {
        val writableDatabase = twitterDbHelper.writableDatabase
        val contentValues = ContentValues()
        contentValues.put("has_more", hasMore)
        // Like updateReadOnly, this runs without a transaction, and the "has_more!=?" guard makes
        // count 0 when the flag already has the requested value.
        val count = writableDatabase.update(
            "conversations",
            SQLiteDatabase.CONFLICT_NONE,
            contentValues,
            "${ConversationSelection.BY_ID} AND has_more!=?",
            arrayOf(conversationId, if (hasMore) "1" else "0")
        )
        // 根据这个判断是否需要更新uri
        if (count > 0 && notifier != null) {
            // Only the three URIs for this conversation are queued, not the global ones.
            val queue: Array<Uri> = arrayOf(
                Uri.withAppendedPath(
                    TimelineEvent2.Participants.uri,
                    conversationId
                ),
                Uri.withAppendedPath(
                    TimelineEvent2.Entries.uri,
                    conversationId
                ),
                Uri.withAppendedPath(TimelineEvent2.Events.uri, conversationId)
            )
            notifier.queue(*queue)
        }


    }

    /**
     * 更新提到的静音设置：提到的展示策略
     *
     * @param conversationId 会话ID
     * @param isMentionsMuted 是否提到的静音策略
     */
    fun updateMentionsMuted(conversationId: String, isMentionsMuted: Boolean, notifier: UriNotifier?) {
        val writableDatabase = twitterDbHelper.writableDatabase
        DbTransactions.begin(writableDatabase)
        try {
            val contentValues = ContentValues(1)
            contentValues.put("is_mentions_muted", isMentionsMuted)
            writableDatabase.update(
                "conversations",
                SQLiteDatabase.CONFLICT_NONE,
                contentValues,
                ConversationSelection.BY_ID,
                arrayOf(conversationId)
            )
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
            // Queued in finally, so it is sent even if the update throws.
            notifier?.queue(TimelineEvent2.Conversation.uri)
        }
    }

    /**
     * Gathers all notification URIs in one place, so every writer reports changes the same way.
     */
    companion object ConversationChangeNotifier {
        /**
         * 通知会话改变
         */
        fun notifyConversationChanged(conversationId: String, notifier: UriNotifier?) {
            notifyConversationsChanged(SetsKt2.singletonSet(conversationId), notifier)
        }

        /**
         * 批量通知所有会话改变
         */
        fun notifyConversationsChanged(conversationIds: Set<String>, notifier: UriNotifier?) {
            // With no notifier the call does nothing, so a caller passing null skips all UI
            // refreshes.
            if (notifier == null) {
                return
            }

            // These five global URIs are queued on every call, even for an empty set.
            notifier.queue(TimelineEvent2.Conversation.uri)
            notifier.queue(TimelineEvent2.Unread.uri)
            notifier.queue(TimelineEvent2.Summary.uri)
            notifier.queue(TimelineEvent2.Inbox.uri)
            notifier.queue(TimelineEvent2.Read.uri)
            // Each id adds three more URIs; for example, {"a", "b"} queues 5 + 6 = 11 URIs in all.
            conversationIds.forEach {
                val participantsUri =
                    Uri.withAppendedPath(TimelineEvent2.Participants.uri, it)
                val entriesUri = Uri.withAppendedPath(TimelineEvent2.Entries.uri, it)
                val eventsUri = Uri.withAppendedPath(TimelineEvent2.Events.uri, it)
                notifier.queue(participantsUri, entriesUri, eventsUri)
            }
        }
    }
}
