package unnamed

import android.app.Activity
import com.twitter.app.safetymode.implementation.FlaggedTweetsActivity

/**
 * Interface to open Flagged Tweets Screen
 */
interface FlaggedTweetsActivityProvider {
    /**
     * Default implementation; implementers may override to open another screen.
     */
    fun getActivityClass(): Class<out Activity> {
        return FlaggedTweetsActivity::class.java
    }
}
