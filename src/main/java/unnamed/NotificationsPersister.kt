/*
 * Assigns ids to notification records and returns them as a fluent iterable, and hands argument
 * writes to the NotificationInfoStore. A record whose id is -1 gets a newly generated id, which is
 * also stamped on its last section and last question. Any other record takes the generator's
 * current id for that record.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema

class NotificationsPersister(
        private val store: NotificationInfoStore,
        private val schema: TwitterSchema
) : Persister {

    private val idsReader = schema.getSourceReader(CacheObserver::class.java)
    private val writer = schema.getSourceWriter(NotificationsWriter::class.java)

    override fun writeAll(objects: Iterable<NotificationInfo>, muteChangeNotifications: Boolean): Iterable<NotificationInfo> {
        val withIds = mutableListOf<NotificationInfo>()
        objects.forEach {
            // An id of -1 marks an item that has not been assigned an id yet.
            withIds += if (it.id == -1L) {
                val id = NotificationIdGenerator.forSchema(schema).nextId(it)
                it.copy(
                        id = id,
                        sections = withTrailingSection(it, id),
                        questions = withTrailingQuestion(it, id)
                )
            } else {
                val newId = NotificationIdGenerator.forSchema(schema).currentId(it)
                it.copy(id = newId)
            }
        }

        return withIds.asFluent()
    }

    override fun writeArgs(args: SealedBase2, forceWrite: Boolean) {
        store.applyArgs(args)
    }

    private fun withTrailingSection(info: NotificationInfo, id: Long): List<InboxItem> {
        // Requires a non-empty list whose last entry still has notificationId -1, since last()
        // throws on an empty list; only that entry changes, so notificationIds [5, -1] with id 9
        // become [5, 9].
        AssertUtil.isTrue(info.sections.last().notificationId == -1L)
        return info.sections.subList(0, info.sections.size - 1) +
                info.sections.last().copy(notificationId = id)
    }

    private fun withTrailingQuestion(info: NotificationInfo, id: Long): List<InboxItem> {
        AssertUtil.isTrue(info.questions.last().notificationId == -1L)
        return info.questions.subList(0, info.questions.size - 1) +
                info.questions.last().copy(notificationId = id)
    }
}
