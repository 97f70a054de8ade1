/*
 * Serves the user's lists by reading a local lists source, and keeps a pinned-list order in sync
 * with a backend through the pinned-lists controller. Network changes go through the request
 * controller on the io scheduler, and their results are written back through the database helper
 * and the lists schema. Two preference values are shared state. The last fetch time decides
 * whether getListsWithStatus contacts the backend, and a migration flag decides whether local
 * lists are pushed up once. Changes to pinned order end in notifyListsChanged, which reads the
 * current local lists and pushes them to the backend.
 */
package unnamed

import android.accounts.NetworkErrorException
import android.content.Context
import com.twitter.database.schema.TwitterSchema
import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Defines the default implementation for [ListRepository].
 */
class PinnedListsRepository(
    private val user: UserIdentifier,
    private val networkDataSource: NetworkListsSource,
    private val localDataSource: DataSource<ListQuery, List<Channel>>,
    private val schema: TwitterSchema,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    val requestController: ResourceProvider,
    private val databaseHelper: DatabaseHelper,
    val pinnedListsBackendReaderWriter: PinnedListsController,
    private val uriNotifier: ChangeNotifier,
    private val systemClock: Clock,
    preferenceProvider: PreferenceProvider,
    private val listManagementTimelineMutator: ListManagementTimelineMutator
) : ListRepository {
    /**
     * Reader over the Lists source, used by the pinned-order and pin-state queries below.
     */
    private val listsReader = schema.getSource(Lists::class.java).reader
    /**
     * Stores LAST_FETCH_TIME and DATA_MIGRATION_STATUS, which are read and written by the
     * staleness check, clearCache, syncPinnedLists and the migration helpers.
     */
    private val preferences = preferenceProvider.getPreferences(PREF_FILE_NAME)

    /**
     * Always returns the local query stream. The server request is handed to
     * Subscriptions.cacheSingle and is not merged into the returned observable.
     */
    private fun fetchChannels(queryArgs: PinnedQueryArgs, updateFromServer: Boolean): Observable<List<Channel>> {
        if (updateFromServer) {
            // Asks for the first page of up to 100 lists for the queried user.
            ListsParams(
                page = 0,
                userId = queryArgs.user.id,
                count = 100
            )
                .let { Subscriptions.cacheSingle(networkDataSource.fetchLists(it)) }
        }

        return localDataSource.query(queryArgs)
    }

    /**
     * @see [ListRepository.observeLists]
     */
    override fun observeLists(): Observable<List<Channel>> =
        fetchChannels(PinnedQueryArgs(user, true), false)

    /**
     * @see [ListRepository.observeListsFromServer]
     */
    override fun observeListsFromServer(updateFromServer: Boolean): Observable<List<Channel>> =
        fetchChannels(PinnedQueryArgs(user), updateFromServer)

    /**
     * @see [ListRepository.getLists]
     */
    override fun getLists(): Single<List<Channel>> =
        fetchChannels(PinnedQueryArgs(user, true), updateFromServer = false).firstOrError()

    /**
     * @see [ListRepository.getListsWithStatus]
     */
    override fun getListsWithStatus(): Single<Optional<List<Channel>>> {
        // Skips the backend entirely when pinned lists are disabled, or when the last fetch is
        // recent and no migration is pending.
        if (!shouldUsePinnedLists()) {
            return Single.just(Optional.absent())
        }

        // After the backend fetch, work moves to the io scheduler because the merge and sync steps
        // read and write the database, and syncPinnedLists blocks on getLists. A failure in any
        // step reaches the subscriber as an error, and then the fetch time is not recorded.
        return pinnedListsBackendReaderWriter.fetchPinnedLists()
            .observeOn(ioScheduler)
            .flatMap { mergeRemoteLists(it) }
            .doOnSuccess { syncPinnedLists(it) }
    }

    /**
     * @see [ListRepository.getPinState]
     */
    override fun getPinState(listId: Long): Single<ListPinState> =
        Single.fromCallable { computePinnedState(listId) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

    /**
     * @see [ListRepository.deleteList]
     */
    override fun deleteList(listId: Long) {
        // The list is removed locally and from the YOUR_LISTS and PINNED_LISTS timelines before
        // the request is sent, so the removal is visible before the server answers.
        TaskBlock.execute {
            removeListLocally(listId)
            listManagementTimelineMutator.removeList(
                listId,
                listOf(ListsTimelineUtil.YOUR_LISTS, ListsTimelineUtil.PINNED_LISTS)
            )
            // On success the user's mappings for this list are deleted and the backend gets the
            // new lists. On error the follow state is set back to true.
            requestController.executeForResult(DeleteListRequest(user, listId))
                .subscribeOn(ioScheduler)
                .observeOn(ioScheduler)
                .subscribe(object : LoggingSubscriber<ConstantFunction>() {
                    override fun onNext(t: ConstantFunction) {
                        databaseHelper.deleteListMappings(user.id, listId)
                        notifyListsChanged()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        databaseHelper.updateFollowState(listId, true)
                    }
                })
        }
    }

    /**
     * @see [ListRepository.updateList]
     */
    override fun updateList(list: Channel) {
        // The list is marked followed and added to the YOUR_LISTS timeline before the subscribe
        // request is confirmed. onError below sets the follow state back to false.
        TaskBlock.execute {
            markListDirty(list.id)
            listManagementTimelineMutator.addList(list.id, ListsTimelineUtil.YOUR_LISTS)
            requestController.executeForResult(UserListSubscribeRequest(user, list))
                .observeOn(ioScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(object : LoggingSubscriber<ConstantFunction>() {
                    // Stores a followed copy whose sortIndex is one higher than the given list's,
                    // for example 3 becomes 4.
                    override fun onNext(t: ConstantFunction) {
                        val newlyFollowedList = CollectionUtils.singletonList(
                            Channel.Builder(list)
                                .setFollowing(true)
                                .setSortIndex(list.sortIndex + 1)
                                .build()
                        )
                        databaseHelper.insertStatuses(
                            newlyFollowedList,
                            user.id,
                            2,
                            null,
                            false,
                            null
                        )
                        // Only when this switch is on, setEditable(true) resets the fetch time so
                        // that the next pinned-list check contacts the backend.
                        if (FeatureSwitches.get()
                                .isEnabled("home_timeline_lists_refresh_pinned_lists_on_follow_unfollow_enabled")
                        ) {
                            setEditable(true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        databaseHelper.updateFollowState(list.id, false)
                    }
                })
        }
    }

    /**
     * @see [ListRepository.addList]
     */
    override fun addList(list: Channel) {
        // Writes to the database only. No request is sent.
        databaseHelper.addListStatuses(listOf(list), user.id, null, false, null)
    }

    /**
     * @see [ListRepository.setEditable]
     */
    override fun setEditable(editable: Boolean) {
        // A last fetch time of 0 makes isFetchStale true once the clock exceeds the fetch
        // interval, so the following getListsWithStatus goes to the backend.
        if (editable) {
            clearCache()
        }
        // The returned value of cacheSingle is not kept.
        Subscriptions.cacheSingle(getListsWithStatus()).observeOn(mainScheduler)
    }

    /**
     * @see [ListRepository.clearCache]
     */
    override fun clearCache() {
        // 0 matches the default that isFetchStale reads when no fetch was ever recorded.
        preferences.edit()
            .putLong(LAST_FETCH_TIME, 0L)
            .apply()
    }

    /**
     * @see [ListRepository.addMember]
     */
    override fun addMember(listId: Channel, userToAddId: Tweet3, context: Context): Single<Channel> {
        // The response is handled on the io scheduler, and the database write happens only after
        // the server reports success.
        return requestController.execute(AddUserRequest(user, userToAddId, listId))
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { response ->
                val listObject = (response.result().payload as ListResponseHolder?)?.channel()
                // An unsuccessful response or a missing list payload becomes a
                // NetworkErrorException with the response error, which Single delivers to the
                // subscriber as onError.
                if (!response.result().success || listObject == null) {
                    throw NetworkErrorException(response.result().error)
                }
                // The updated list from the response, not the caller's list, is written together
                // with the notifier, and the notifier is flushed right after.
                databaseHelper.handleStatusAction(
                    user.id,
                    userToAddId,
                    4,
                    listObject,
                    uriNotifier
                )
                uriNotifier.flushNotifications()
                listObject
            }
    }

    /**
     * @see [ListRepository.addMemberToList]
     */
    override fun addMemberToList(
        listId: Long,
        userToRemove: Tweet3,
        context: Context
    ): Single<Channel> {
        // Sends a RemoveUserRequest for userToRemove, with the same rule: on failure or missing
        // payload it throws, and nothing is written.
        return requestController.execute(RemoveUserRequest(user, userToRemove, listId))
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { response ->
                val listObject =
                    (response.result().payload as ListResponseHolder?)?.channel()
                if (!response.result().success || listObject == null) {
                    throw NetworkErrorException(response.result().error)
                }
                databaseHelper.removeListMember(
                    4,
                    user.id,
                    userToRemove.id,
                    listObject,
                    uriNotifier
                )
                // Besides removing the member, this marks the returned list as not followed.
                databaseHelper.updateFollowState(listObject.id, false)
                uriNotifier.flushNotifications()
                listObject
            }
    }

    /**
     * @see [ListRepository.reorderLists]
     */
    override fun reorderLists(listIdsSortedByPosition: List<String>): Single<Boolean> =
        Single.fromCallable {
            // Ids are parsed with toLong. A non-numeric id throws inside fromCallable and arrives
            // as an error before any sort order is written.
            listManagementTimelineMutator.updatePinnedLists(SelectedIds(listIdsSortedByPosition.map(String::toLong)))
            // shouldApi true pushes the lists to the backend after the local write.
            saveListOrder(listIdsSortedByPosition, shouldApi = true)
        }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)

    /**
     * @see [ListRepository.togglePin]
     */
    override fun togglePin(list: Channel): Single<Boolean> =
        requestController.execute(FollowRequest(user, list.id.toString()))
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { persistListState(it.result().success, list) }

    /**
     * @see [ListRepository.isListPinned]
     */
    override fun isListPinned(list: Channel): Single<Boolean> =
        requestController.execute(UnfollowRequest(user, list.id.toString()))
            .observeOn(ioScheduler)
            .subscribeOn(ioScheduler)
            .map { persistListState(it.result().success, list) }

    private fun markListDirty(listId: Long) {
        databaseHelper.updateFollowState(listId, true)
    }

    /**
     * Stale means strictly more time than the configured interval has passed. Example: an interval
     * of 600 s is 600000 ms, so with a last fetch at 1000000 and now 1700000 the 700000 elapsed
     * counts as stale, while exactly 600000 would not.
     */
    private fun isFetchStale(): Boolean {
        val lastFetch = preferences.getLong(LAST_FETCH_TIME, 0L)
        return systemClock.currentTimeMillis() - lastFetch >
            TimeUnit.SECONDS.toMillis(PinnedListsConfig.fetchIntervalSeconds())
    }

    /**
     * Must run off the main thread. It writes the order locally and pushes to the backend only
     * when shouldApi is set.
     */
    private fun saveListOrder(listIdsSortedByPosition: List<String>, shouldApi: Boolean): Boolean {
        Assertions.assertBackgroundThread()
        val result = ListsSchema(databaseHelper).updateSortOrder(listIdsSortedByPosition)

        if (shouldApi) {
            notifyListsChanged()
        }
        return result
    }

    /**
     * Collects pinned ids in ascending sort_position and saves that order again, then pushes it.
     */
    private fun updateListOrderFromDb(): Boolean {
        Assertions.assertBackgroundThread()

        val listOrderQuery = SqlQuery.Builder()
            .where(ListsSchema.PINNED_SELECTION)
            .orderBy("sort_position ASC ")
            .build()
        val sortedList = mutableListOf<String>()

        // The stream is closed even if reading throws. No rows yields an empty order.
        listsReader.getStreamFor(listOrderQuery).use {
            if (it.moveToFirst()) {
                do {
                    sortedList.add(it.data.id)
                } while (it.moveToNext())
            }
        }
        return saveListOrder(sortedList, shouldApi = true)
    }

    /**
     * Toggles the list's pin. A stored sort_position of -1 is treated as unpinned, and any other
     * value as pinned.
     */
    private fun computePinnedState(listId: Long): ListPinState {
        Assertions.assertBackgroundThread()

        val listQuery = SqlQuery.Builder()
            .where(Predicate.eq("ev_id", listId))
            .build()

        // An unknown list id returns Empty with no write.
        val sortPosition = listsReader.getStreamFor(listQuery).use {
            if (it.moveToFirst()) {
                return@use it.data.sortPosition
            } else {
                return@use null
            }
        } ?: return ListPinState.Empty
        val pinnedCount = getPinnedCount()
        // Pinning is refused once 5 or more lists are pinned, for example the sixth pin, and no
        // write happens.
        if (sortPosition == -1 && pinnedCount >= 5) {
            return ListPinState.Loading
        }

        val rowWriter = schema.getSourceWriter(ListsWriter::class.java).rowWriter
        // Pinning appends at the current count, for example position 3 when 3 are pinned.
        // Unpinning writes -1.
        rowWriter.row.setSortOrder(if (sortPosition > -1) -1 else pinnedCount)
        // A negative write result maps to Failed and zero affected rows maps to Empty. Timelines
        // are then left untouched.
        val dbResult = rowWriter.bindString(Predicate.eq("ev_id", listId))

        return when {
            dbResult < 0 -> {
                ListPinState.Failed
            }

            dbResult == 0 -> {
                ListPinState.Empty
            }

            sortPosition == -1 -> {
                // The flag uses the count taken before the write. Pinning with 1 already pinned
                // gives 2, so the flag is true. Unpinning with 2 pinned gives 1, so it is false.
                ListPinState.Pinned(pinnedCount + 1 >= 2)
            }

            else -> {
                ListPinState.Unpinned(pinnedCount - 1 >= 2)
            }
        }.also {
            // Unpinning re-saves the remaining pinned ids in their stored order. Pinning adds the
            // list to the pinned timeline and pushes the lists.
            if (it is ListPinState.Unpinned) {
                listManagementTimelineMutator.removeList(listId, listOf(ListsTimelineUtil.PINNED_LISTS))
                updateListOrderFromDb()
            } else if (it is ListPinState.Pinned) {
                listManagementTimelineMutator.addList(listId, ListsTimelineUtil.PINNED_LISTS, false)
                notifyListsChanged()
            }
        }
    }

    /**
     * Needs the config switch, and then either a stale fetch time or an unfinished migration.
     */
    private fun shouldUsePinnedLists(): Boolean =
        PinnedListsConfig.isEnabled() && (isFetchStale() || (PinnedListsConfig.isMigrationEnabled() && !isDataMigrated()))

    /**
     * The fetch time is recorded on every successful fetch, including an absent result, so the
     * next check waits a full interval.
     */
    private fun syncPinnedLists(remoteData: Optional<List<Channel>>) {
        preferences.edit()
            .putLong(LAST_FETCH_TIME, systemClock.currentTimeMillis())
            .apply()

        if (!PinnedListsConfig.isMigrationEnabled() || !remoteData.isPresent()) return

        val serverLists = remoteData.get().map { listObject ->
            listObject.name to listObject.owner
        }
        // Blocks the io thread until the local source emits once.
        val dbLists = getLists().blockingGet().map { it.name to it.owner }

        // Compares name and owner pairs in order, so the same lists in a different order also
        // count as a difference.
        if (serverLists != dbLists) {
            // Inserts the remote lists, resets every pinned row to -1, then writes the remote
            // order. It does not push back, because the order came from the backend.
            databaseHelper.addListStatuses(
                remoteData.get(),
                user.id,
                null,
                false,
                null
            )

            val rowWriter = schema.getSourceWriter(ListsWriter::class.java).rowWriter
            rowWriter.row.setSortOrder(-1)
            rowWriter.bindString(Predicate.notEq("sort_position", -1))

            saveListOrder(remoteData.get().map(Channel::stringId), shouldApi = false)
        }
    }

    /**
     * Number of rows matching the pinned selection.
     */
    private fun getPinnedCount(): Int = listsReader.getFormattedCount(ListsSchema.PINNED_SELECTION)

    /**
     * Migration case: the remote side is empty and local data is not yet migrated, so the local
     * lists are sent as the pinned order. The flag is set only if that succeeds. The original
     * empty value is still returned, so syncPinnedLists has nothing to reconcile.
     */
    private fun mergeRemoteLists(remoteLists: Optional<List<Channel>>): Single<Optional<List<Channel>>> {
        return if (PinnedListsConfig.isMigrationEnabled() && remoteLists.isEmpty() && !isDataMigrated()) {
            getLists().flatMap {
                pinnedListsBackendReaderWriter.reorderLists(it)
            }.doOnSuccess {
                markDataMigrated()
            }
                .map { remoteLists }
        } else {
            // When the remote side already holds lists, migration is only marked as done, and
            // nothing is uploaded.
            if (PinnedListsConfig.isMigrationEnabled() && remoteLists.isPresent && !isDataMigrated()) {
                markDataMigrated()
            }
            Single.just(remoteLists)
        }
    }

    /**
     * Marks the list unfollowed and resets the event stored under its id string.
     */
    private fun removeListLocally(listId: Long) {
        databaseHelper.updateFollowState(listId, false)
        databaseHelper.resetEvent(listId.toString())
    }

    private fun markDataMigrated() {
        preferences.edit()
            .putBoolean(DATA_MIGRATION_STATUS, true)
            .apply()
    }

    /**
     * On success it stores a copy with public set to the opposite of isPrivate. It returns the
     * request's success flag either way.
     */
    private fun persistListState(requestSuccess: Boolean, list: Channel): Boolean {
        if (requestSuccess) {
            val listCopy = Channel.Builder(list)
                .setPublic(!list.isPrivate)
                .build()
            databaseHelper.insertEvent(listCopy)
        }
        return requestSuccess
    }

    /**
     * Stays false until markDataMigrated runs.
     */
    fun isDataMigrated(): Boolean =
        preferences.getBoolean(DATA_MIGRATION_STATUS, false)

    fun notifyListsChanged() {
        // Pushes the first local emission to the backend. The subscription is not kept.
        getLists().subscribe(object : LoggingSubscriber<List<Channel>>() {
            override fun onNext(lists: List<Channel>) {
                pinnedListsBackendReaderWriter.pushLists(lists)
            }
        })
    }

    companion object {
        /**
         * Preference file and keys for the fetch time and migration flag used above.
         */
        private const val PREF_FILE_NAME = "channels_repo"
        private const val LAST_FETCH_TIME = "pinned_list_last_fetch_time"
        private const val DATA_MIGRATION_STATUS = "pinned_list_data_migrated"
    }
}
