package unnamed

import com.twitter.util.user.UserIdentifier
import java.util.concurrent.TimeUnit

/**
 * Limits how many times a day the humanization nudge may be shown.
 */
class HumanizationNudgeGate(private val userIdentifier: UserIdentifier) {
    companion object {
        fun forUser(userIdentifier: UserIdentifier): HumanizationNudgeGate {
            return UserDatabaseManager.instance()
                .createInstance(userIdentifier, NudgeObjectGraph::class.java)
                .humanizationNudgeGate()
        }
    }

    /**
     * Returns true if the nudge hasn't been shown too many times in the
     * last 24 hours yet.
     */
    fun canShowNudge(): Boolean {
        // With the default limit of 2, a third showing within 24 hours is refused; a limit of 0 or
        // less always refuses.
        val dailyLimit = FeatureSwitches.forUser(userIdentifier).getInt("nudges_android_humanization_daily_limit", 2)
        val currentTime = now()
        // Timestamps are stored as epoch-millisecond strings; one exactly 24 hours old no longer
        // counts.
        val recentTimestamps = Preferences.forUser(userIdentifier)
            .getStringSet("last_shown_humanization_nudge_timestamps", emptySet())
            .map { it.toLong() }
            .filter { it > currentTime - TimeUnit.DAYS.toMillis(1) }

        return recentTimestamps.size < dailyLimit
    }

    /**
     * Note that another nudge has been shown so the daily limit stays
     * accurate. Timestamps older than 24 hours are dropped each time a
     * nudge is recorded.
     */
    fun recordNudgeShown() {
        val preferences = Preferences.forUser(userIdentifier)
        val currentTime = now()
        val recentTimestamps = preferences
            .getStringSet("last_shown_humanization_nudge_timestamps", emptySet())
            .map { it.toLong() }
            .filter { it > currentTime - TimeUnit.DAYS.toMillis(1) }
            .toMutableSet()

        // Two records in the same millisecond collapse into a single entry, since the set drops
        // duplicates.
        recentTimestamps.add(currentTime)
        preferences.edit()
            .putStringSet("last_shown_humanization_nudge_timestamps", recentTimestamps.map { it.toString() }.toSet())
            .apply()
    }
}
