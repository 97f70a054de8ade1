/*
 * Tracks which home timeline the current user has chosen and streams whether it is the latest one.
 * The choice is read from the user's htl_switch preferences on every access of currentTimeline. It
 * falls back to the default when the feature is off or the stored name is unknown. setTimeline
 * records the manual switch time, pushes the new flag to subscribers, then stores the new short
 * name. A subscriber reacting immediately may therefore still read the old value from
 * currentTimeline.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class HomeTimelineSwitchManager {

    /**
     * Seeded from the stored preference at construction. This works because isLatestTimeline reads
     * currentTimeline, not the subject.
     */
    private val timelineSubject = BehaviorSubject.createDefault(isLatestTimeline())

    val timelineObservable: Observable<Boolean> = timelineSubject

    /**
     * Re-read on every access rather than cached, always for UserIdentifier.getCurrent(), so
     * switching accounts changes the result.
     */
    val currentTimeline: TimelineSwitch get() = loadTimeline(UserIdentifier.getCurrent())

    fun isTopTimeline(): Boolean = currentTimeline == TimelineSwitch.TOP

    fun isLatestTimeline(): Boolean = isLatestType(currentTimeline)

    fun isLatestType(timelineSwitch: TimelineSwitch): Boolean = timelineSwitch == TimelineSwitch.LATEST

    fun setTimeline(timelineSwitch: TimelineSwitch): TimelineSwitch {
        logManualSwitch()
        timelineSubject.onNext(timelineSwitch == TimelineSwitch.LATEST)
        return logTimelineSwitch(timelineSwitch)
    }

    private fun logManualSwitch() {
        val prefs = UserPreferences.get(UserIdentifier.getCurrent(), "htl_switch")
        with(prefs.edit()) {
            putLong("manualswitch_time_ms", SystemClock2.get().now())
            apply()
        }
    }

    private fun logTimelineSwitch(timelineSwitch: TimelineSwitch): TimelineSwitch {
        val prefs = UserPreferences.get(UserIdentifier.getCurrent(), "htl_switch")
        with(prefs.edit()) {
            putString("current_timeline_type", timelineSwitch.shortName)
            apply()
        }
        return timelineSwitch
    }

    companion object {

        private fun findTimelineByName(name: String): TimelineSwitch {
            // An unknown or renamed short name falls back to DEFAULT_TIMELINE instead of failing.
            return TimelineSwitch.values().find { it.shortName == name } ?: TimelineSwitch.DEFAULT_TIMELINE
        }

        fun loadTimeline(user: UserIdentifier): TimelineSwitch {
            return if (!TimelineSwitch.Feature.isEnabled()) {
                TimelineSwitch.DEFAULT_TIMELINE
            } else {
                val prefs = UserPreferences.get(user, "htl_switch")
                // A missing key yields the default's short name, which maps back to
                // DEFAULT_TIMELINE.
                findTimelineByName(prefs.getString("current_timeline_type", TimelineSwitch.DEFAULT_TIMELINE.shortName))
            }
        }
    }
}
