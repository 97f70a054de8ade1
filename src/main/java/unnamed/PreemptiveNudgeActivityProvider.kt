package unnamed

import android.app.Activity
import com.twitter.features.nudges.preemptive.PreemptiveNudgeEducationActivity

/**
 * Provides the preemptive nudge Activity class, defaulting to [PreemptiveNudgeEducationActivity].
 */
interface PreemptiveNudgeActivityProvider {
    /**
     * Default is the education activity; implementers may override to return another class.
     */
    val activityClass: Class<out Activity>
        get() = PreemptiveNudgeEducationActivity::class.java
}
