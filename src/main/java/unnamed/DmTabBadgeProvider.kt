/*
 * Computes the unread count for a user's direct message tab badge and turns it into a BadgeRequest
 * tagged dm_tab. The count combines two streams, a trusted inbox count and the last read inbox
 * event id. To the trusted count it adds a database count of conversations whose last readable
 * event is newer than that id. Each change of the last read id is stored in lastSeenEventId and
 * enqueues a BadgeUpdateRequest on the request dispatcher. The work runs on ioScheduler, and
 * results arrive on mainScheduler.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier

class DmTabBadgeProvider(
    private val lastReadInboxEventProvider: UserScopedLookup<DataSource3<FilterState, NullableOptional<Long>>>,
    private val trustedInboxBadgeCountSourceProvider: UserScopedLookup<IntValueListener>,
    private val dmInboxReaderProvider: UserScopedLookup<ObservableStore<SettingsRequest>>,
    private val userSettingsProvider: UserScopedLookup<UserSettings>,
    private val requestController: RequestDispatcher,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val context: Context
) : BadgeProvider {
    /**
     * Holds the last read event id seen by updateLastSeenEvent. It starts absent, so the first
     * present id always differs from it and enqueues an update request.
     */
    private var lastSeenEventId: NullableOptional<Long> = NullableOptional.absent()

    override fun getBadgeRequest(userIdentifier: UserIdentifier): io.reactivex.Observable<BadgeRequest> {
        return getUnreadCount(userIdentifier)
            .map { unreadCount -> buildBadgeRequest(userIdentifier, unreadCount) }
    }

    override fun getUnreadCount(userIdentifier: UserIdentifier): io.reactivex.Observable<Int> {
        val trustedInboxBadgeCountSource = trustedInboxBadgeCountSourceProvider[userIdentifier]
        // combineLatest emits nothing until both streams have emitted once, then recomputes
        // whenever either stream emits a new value. distinctUntilChanged drops repeated values, so
        // an equal count or id triggers neither a recount nor an extra update request. For
        // example, a trusted count of 3 plus a present last read id whose query returns 2 gives 5.
        return io.reactivex.Observable.combineLatest(
            trustedInboxBadgeCountSource.observe(ConstantFunction.INSTANCE)
                .distinctUntilChanged()
                .observeOn(ioScheduler),
            observeLastReadEvent(userIdentifier)
                .distinctUntilChanged()
                .observeOn(ioScheduler)
                .doOnNext { lastSeenEvent ->
                    onLastSeenEventChanged(userIdentifier, trustedInboxBadgeCountSource, lastSeenEvent)
                },
            { trustedCount: Int, lastSeenEvent: NullableOptional<Long> ->
                combineBadgeCounts(userIdentifier, trustedCount, lastSeenEvent)
            }
        ).observeOn(mainScheduler)
    }

    private fun observeLastReadEvent(userIdentifier: UserIdentifier): io.reactivex.Observable<NullableOptional<Long>> {
        return lastReadInboxEventProvider[userIdentifier].query(FilterState.TRUSTED)
    }

    private fun onLastSeenEventChanged(
        userIdentifier: UserIdentifier,
        trustedInboxBadgeCountSource: IntValueListener,
        newLastSeenEvent: NullableOptional<Long>
    ) {
        updateLastSeenEvent(userIdentifier, trustedInboxBadgeCountSource, newLastSeenEvent)
    }

    private fun combineBadgeCounts(
        userIdentifier: UserIdentifier,
        trustedCount: Int,
        lastSeenEventId: NullableOptional<Long>
    ): Int {
        return trustedCount + countUnreadSince(userIdentifier, lastSeenEventId)
    }

    private fun updateLastSeenEvent(
        userIdentifier: UserIdentifier,
        trustedInboxBadgeCountSource: IntValueListener,
        newLastSeenEvent: NullableOptional<Long>
    ) {
        // Comparing with the stored id makes the enqueue happen once per change rather than once
        // per emission.
        if (lastSeenEventId != newLastSeenEvent) {
            lastSeenEventId = newLastSeenEvent
            requestController.enqueue(BadgeUpdateRequest(context, userIdentifier, trustedInboxBadgeCountSource))
        }
    }

    private fun buildUnreadSelection(userIdentifier: UserIdentifier, lastReadEventId: Long): String {
        val userSettings = userSettingsProvider[userIdentifier]
        // The media filter applies only when both the feature switch, which defaults to off, and
        // the user's own setting are on.
        val areImageFilterEnabled =
            FeatureSwitches.instance().isEnabled("dm_conversations_nsfw_media_filter_enabled", false) &&
                userSettings.nsfwFilterEnabled

        // Selects conversations whose last readable event id is greater than the last read id,
        // meaning they have events after it.
        val unreadFilter = ContentValueBuilder.greaterThan(
            "conversations_last_readable_event_id",
            lastReadEventId
        )
        // These two conditions are always present. With both optional filters on, four conditions
        // are joined with AND.
        val selectionConditions: ArrayList<String> = arrayListOf(
            unreadFilter,
            TRUSTED_SELECTION,
        )
        if (areImageFilterEnabled) {
            selectionConditions += NSFW_SELECTION
        }
        if (userSettings.shouldFilterLowQuality()) {
            selectionConditions += LOW_QUALITY_SELECTION
        }
        return ContentValueBuilder.and(*selectionConditions.toTypedArray())
    }

    private fun countUnreadSince(userIdentifier: UserIdentifier, lastReadEventIdOptional: NullableOptional<Long>): Int {
        // An absent id gives 0 without running a query. A present id runs the count query, and a
        // null result from it also becomes 0.
        return lastReadEventIdOptional
            .map { lastReadEventId -> queryUnreadCount(userIdentifier, lastReadEventId) }
            .orElse(0) ?: 0
    }

    private fun queryUnreadCount(userIdentifier: UserIdentifier, lastReadEventId: Long): Int? {
        return dmInboxReaderProvider[userIdentifier].countUnread(buildUnreadSelection(userIdentifier, lastReadEventId))
    }

    companion object {
        /**
         * Each constant is a condition matching rows where the named column equals false.
         */
        private val LOW_QUALITY_SELECTION: String =
            ContentValueBuilder.equals("conversations_low_quality", false)
        private val IS_MUTED_SELECTION: String =
            ContentValueBuilder.equals("conversations_is_muted", false)
        private val NSFW_SELECTION: String =
            ContentValueBuilder.equals("conversations_contains_nsfw_content", false)
        private val TRUSTED_SELECTION: String =
            ContentValueBuilder.equals("conversations_trusted", false)

        private fun buildBadgeRequest(userIdentifier: UserIdentifier, unreadCount: Int): BadgeRequest {
            return BadgeRequest.Builder()
                .setCount(unreadCount)
                .setTag("dm_tab")
                .setUser(userIdentifier)
                .build()
        }
    }
}
