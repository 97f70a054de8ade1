package unnamed

import com.twitter.database.schema.TwitterSchema
import com.twitter.util.user.UserIdentifier

/**
 * A class to determine if a user should have swipe to latest feature based on their number of pinned lists.
 */
class SwipeToLatestPreferences(
    twitterSchema: TwitterSchema,
    private val twPreferences: Preferences,
    private val ioScheduler: Scheduler,
    private val swipeToLatestRepo: TimelinePinnedPreferences
) : UserPredicate {
    private val timelineReader: ObservableStore<Lists.Entry> =
        twitterSchema.getSource(Lists::class.java).getReader()


    /**
     * The flag is computed once, at construction, on ioScheduler. Until it is written, logged-in
     * users read the default true.
     */
    init {
        // Kick off initial check
        BackgroundExecutor.runOn(ioScheduler) { updatePinnedListFlag() }
    }

    /**
     * Updates the pinned list flag from the pinned list count and the swipe to latest repository
     */
    private fun updatePinnedListFlag() {
        // Counts rows whose sort_position is greater than -1.
        val pinnedListCount: Int = timelineReader.getFormattedCount(sortPositionKey)
        val latestPinned: Boolean = swipeToLatestRepo.isLatestPinned()
        val editor = twPreferences.edit()
        // True when any list is pinned or latest is pinned.
        editor.putBoolean(PINNED_LIST_COUNT_KEY, (pinnedListCount > 0 || latestPinned))
        editor.apply()
    }

    override fun isAllowedFor(userIdentifier: UserIdentifier): Boolean {
        // Logged-out users are always allowed.
        return if (UserChecks.isLoggedIn(userIdentifier)) {
            twPreferences.getBoolean(PINNED_LIST_COUNT_KEY, true)
        } else {
            true
        }
    }

    companion object {
        private const val PINNED_LIST_COUNT_KEY = "PINNED_LIST_COUNT_KEY"

        private val sortPositionKey: String = ContentValueBuilder.greaterThan("sort_position", -1)
    }
}
