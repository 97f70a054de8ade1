/*
 * Rewrites the list modules of the owner's type-50 timeline when lists are added, removed or
 * bulk-set as pinned. addList and updatePinnedLists read the current ids and the module's sort
 * index, build a new module from the stored list records, delete the old module rows, save the new
 * module and notify observers. removeList deletes single list rows and writes an empty-state
 * module when none remain. Every rebuild reuses a sort index read from an existing row, so nothing
 * is written for a module that has no row.
 */
package unnamed

import android.content.res.Resources

/**
 * Handles adding or removing lists from list timelines.
 * When a module ends up without lists, an empty state entry is written in its place.
 */
class ListTimelineUpdater(
    private val databaseHelper: DatabaseHelper2,
    private val uriNotifier: UriNotifier,
    private val resources: Resources
) {
    /**
     * Builds a module that holds only an empty-state entry, with the section's message as its
     * subtext; LISTS_TO_FOLLOW throws, so only pinned or own lists can get here.
     */
    private fun createEmptyStateTimeline(listSectionType: ListSectionType, sortIndex: Long): ConvoModuleChecks {
        val emptyStateText = when (listSectionType) {
            ListSectionType.PINNED_LISTS -> ResourceIds2.pinned_lists_empty_state_message
            ListSectionType.YOUR_LISTS -> ResourceIds2.your_lists_empty_state_message
            ListSectionType.LISTS_TO_FOLLOW -> throw Exception("Not supported")
        }.exhaustive.let { resources.getString(it) }

        // Example: a module key k gives the entry key k-emptyStateMessage.
        val emptyStateModule = EmptyStateModule.Builder()
            .setKey("${ListModuleMapper.getModuleKey(listSectionType)}$EMPTY_STATE_SUFFIX")
            .setContent(
                CarouselPlaceholder(
                    EmptyStateContent(
                        text = "",
                        subtext = emptyStateText,
                        image = null,
                        actionTitle = null,
                        deepLink = null,
                        title = null,
                        offset = null,
                        iconImage = null
                    ),
                    null // footer
                )
            )
            .build()

        return buildTimeline(listSectionType, sortIndex, listOf(emptyStateModule))
    }

    /**
     * Returns null when any id has no stored list, so callers can drop the rewrite before deleting
     * anything.
     */
    private fun createTimeline(listSectionType: ListSectionType, sortIndex: Long, listIds: List<Long>): ConvoModuleChecks? {
        val listModules = buildListItems(listSectionType, listIds) ?: return null
        return buildTimeline(listSectionType, sortIndex, listModules)
    }

    /**
     * Takes in a list of list IDs, and returns a corresponding list of lists, whose rest_ids are the same IDs passed in.
     *
     * @return a list of `List`s, or null, if any of the lists is missing.
     */
    private fun buildListItems(listSectionType: ListSectionType, listIds: List<Long>): List<EventBase>? {
        // Reads all requested lists in one query, keyed by id.
        val lists = fetchListsById(listIds)

        val listModule = listIds.map {
            // The non-local return leaves buildListItems with null at the first missing id, so a
            // partial module is never built; the item order follows listIds, not the map.
            val list = lists[it] ?: return null
            ListTimelineItem.Builder()
                .setKey(ListModuleMapper.getModuleKeyForList(listSectionType, it))
                .setPinned(false)
                .setList(list)
                .setSubjectId(list.subjectId)
                .setOrder(ListModuleMapper.getListDisplayType(listSectionType))
                .build()
        }

        return listModule
    }

    /**
     * The module key is used as both key and id, and the header carries the section's localized
     * name with enabled set to false.
     */
    private fun buildTimeline(listSectionType: ListSectionType, sortIndex: Long, lists: List<EventBase>): ConvoModuleChecks {
        val key = ListModuleMapper.getModuleKey(listSectionType)

        return ConvoModuleChecks.Builder()
            .setSortIndex(sortIndex)
            .setKey(key)
            .setId(key)
            .setItems(lists)
            .setLayoutStyle(ListModuleMapper.getLayoutStyle(listSectionType))
            .setHeader(
                SearchSettings.Builder()
                    .setLabel(resources.getString(ListModuleMapper.getModuleNameRes(listSectionType)))
                    .setEnabled(false)
                    .build()
            )
            .build()
    }

    /**
     * Removes every row of this owner's type-50 timeline whose entity group is the section's
     * module key.
     */
    private fun deleteTimelineEntries(listSectionType: ListSectionType) {
        databaseHelper.writableDatabase.delete(
            "timeline",
            "owner_id=? AND type=50 AND entity_group_id=? ",
            arrayOf(
                databaseHelper.owner.stringId,
                ListModuleMapper.getModuleKey(listSectionType)
            )
        )
    }

    private fun containsListEntry(listId: Long, entityGroupId: String): Boolean {
        val readableDatabase = databaseHelper.readableDatabase
        val query = QueryBuilder.from("timeline").select("entity_id")
        val stringId = databaseHelper.owner.stringId
        // True when at least one row of the module matches this data_type and the list id.
        readableDatabase.query(query.where("owner_id=? AND type=50 AND data_type=36 AND entity_group_id=? AND data_id=?", stringId, entityGroupId, listId.toString())
                .build()).use { cursor -> return cursor.count > 0 }
    }

    /**
     * Ids with no stored list are simply absent from the map; the reader is closed once the map is
     * built.
     */
    private fun fetchListsById(listIds: List<Long>): Map<Long, TwitterList> =
        getModelReader(databaseHelper.schema)
            .readWhereIn(ProfileHost::class.java, "lists_ev_id", listIds, TwitterList::class.java)
            .let { reader -> reader.associateBy { list -> list.id }.also { reader.close() } }

    /**
     * Fetches lists from database in order, using timeline ordering
     *
     * @return a list of `Id`s as Longs
     */
    private fun getListIds(module: ListSectionType): List<Long> {
        val result = mutableListOf<Long>()

        // Rows come back in the view's sort order, so a later prepend or append is placed relative
        // to that order.
        databaseHelper.readableDatabase.query(
            QueryBuilder.from("timeline_view")
                .select("timeline_data_id")
                .where(
                    "timeline_owner_id=? AND timeline_type=? AND timeline_data_type=? AND timeline_entity_group_id=?",
                    databaseHelper.owner.stringId,
                    "50",
                    "36",
                    ListModuleMapper.getModuleKey(module)
                )
                .orderBy("status_groups_preview_draft_id DESC, timeline_sort_index DESC, timeline_container_sort_index ASC, timeline_updated_at DESC, _id ASC")
                .build()
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // Column 0 is the only selected column, the list id.
                    result.add(cursor.getLong(0))
                } while (cursor.moveToNext())
            }
        }

        return result
    }

    // Sort index of the module's timeline entry, or null if the module has no entry
    private fun getTopSortIndex(module: ListSectionType): Long? {
        databaseHelper.readableDatabase.query(
            QueryBuilder.from("timeline")
                .select("sort_index")
                .where(
                    "owner_id=? AND type=50 AND entity_group_id=? ",
                    databaseHelper.owner.stringId,
                    ListModuleMapper.getModuleKey(module)
                )
                .build()
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                // Only the first returned row is read.
                return cursor.getLong(0)
            }
        }
        return null
    }

    /**
     * Writes the module through getStatusCount as a type-50 timeline for the current owner.
     */
    private fun saveTimeline(timeline: ConvoModuleChecks) {
        databaseHelper.getStatusCount(
            Target2.Builder()
                .setItems(listOf(timeline))
                .setOwnerId(databaseHelper.owner.id)
                .setType(50)
                .build()
        )
    }

    /**
     * Notifies observers of the owner's type-50 timeline, then flushes the pending notifications.
     */
    private fun notifyTimelineChanged() {
        val timelineIdentifier = TimelineIdentifier.Builder()
            .setType(50)
            .setOwnerId(databaseHelper.owner.id)
            .build()
        ChangeNotifier.notifyItem(uriNotifier, timelineIdentifier)
        uriNotifier.flushNotifications()
    }

    /**
     * Add a list entries to a timeline, and notify timeline changed.
     *
     * @return returns true if the timeline was rewritten, otherwise returns false.
     */
    fun addList(listId: Long, to: ListSectionType, prepend: Boolean = true): Boolean {
        // With the feature off, nothing is read or written and false is returned.
        if (!PinnedListsConfig.isEnabled()) return false

        Assertions.check()

        // A list already in the module returns false with no rewrite; a module with no row gives a
        // null sort index and also returns false.
        if (!containsListEntry(listId, ListModuleMapper.getModuleKey(to))) {
            getTopSortIndex(to)?.let {
                val updatedListIds = getListIds(to).toMutableList().apply {
                    // Example: ids [7, 9] and listId 4 give [4, 7, 9] when prepending and [7, 9,
                    // 4] otherwise.
                    if (prepend) add(0, listId) else add(listId)
                }
                // The old rows go first so the rebuilt module does not sit beside them. If a list
                // is missing, the module is left as it was and false is returned.
                val timeline = createTimeline(to, it, updatedListIds) ?: return false
                deleteTimelineEntries(to)
                saveTimeline(timeline)
                notifyTimelineChanged()
                return true
            }
        }

        return false
    }

    /**
     * Remove a list entry from given timelineTypes, and notify timeline changed.
     *
     * @return returns number of rows deleted
     */
    fun removeList(listId: Long, from: List<ListSectionType>): Int {
        // With the feature off, the database is untouched and 0 is returned.
        if (!PinnedListsConfig.isEnabled()) return 0

        Assertions.check()

        val db = databaseHelper.writableDatabase
        var deleteCount = 0

        // Each section is handled separately; deleteCount sums the rows removed across all
        // sections, and one notification follows the loop even when nothing was deleted.
        from.forEach {
            deleteCount += db.delete(
                "timeline",
                "owner_id=? AND type=50 AND data_type=36 AND entity_group_id=? AND data_id=?",
                arrayOf(
                    databaseHelper.owner.stringId,
                    ListModuleMapper.getModuleKey(it),
                    listId.toString()
                )
            )
            // When the section has no list rows left, an empty-state module is saved at its sort
            // index. If no row of the module remains, getTopSortIndex is null and nothing is
            // written, and a LISTS_TO_FOLLOW section throws here.
            if (getListIds(it).isEmpty()) {
                getTopSortIndex(it)?.let { sortIndex ->
                    val timeline = createEmptyStateTimeline(it, sortIndex)
                    saveTimeline(timeline)
                }
            }
        }

        notifyTimelineChanged()

        return deleteCount
    }

    /**
     * Bulk updates pinned lists timelines
     *
     * @return returns true if the pinned lists timeline was rewritten, otherwise returns false
     */
    fun updatePinnedLists(instruction: SelectedIds): Boolean {
        if (!PinnedListsConfig.isEnabled()) return false
        // An empty id set returns false instead of replacing the pinned module with no items.
        if (instruction.ids.isEmpty()) return false

        Assertions.check()

        val listSectionType = ListSectionType.PINNED_LISTS
        getTopSortIndex(listSectionType)?.let {
            // The given ids replace the module as a whole, in their order; any unknown id returns
            // false before anything is deleted.
            val timeline = createTimeline(listSectionType, it, instruction.ids) ?: return false
            deleteTimelineEntries(listSectionType)
            saveTimeline(timeline)
            notifyTimelineChanged()
            return true
        }
        return false
    }

    companion object {
        private const val EMPTY_STATE_SUFFIX = "-emptyStateMessage"
    }
}
