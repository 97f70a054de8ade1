/*
 * Supplies default Activity classes for blocked-action screens as interface default methods, so an
 * implementer inherits all five and may override any one. The spammer, spammer-blocked and
 * spammer-fallback methods all return SpammerActionBlockedActivity.
 */
package unnamed

import android.app.Activity

import com.twitter.errordialogs.RateLimitDialogActivity
import com.twitter.errordialogs.SpammerActionBlockedActivity
import com.twitter.errordialogs.SuspendedActionBlockedActivity

/**
 * Container for default classes that handle blocked actions.
 */
interface BlockedActionActivities {

    fun getSpammerActivityClass() : Class<out Activity> {
        return (SpammerActionBlockedActivity::class.java)
    }

    fun getSpammerBlockedActivityClass() : Class<out Activity> {
        return (SpammerActionBlockedActivity::class.java)
    }

    /**
     * Rate limiting is the only one of the five mapped to RateLimitDialogActivity.
     */
    fun getRateLimitActivityClass() : Class<out Activity> {
        return (RateLimitDialogActivity::class.java)
    }

    fun getSuspendedActivityClass() : Class<out Activity> {
        return (SuspendedActionBlockedActivity::class.java)
    }

    fun getSpammerFallbackActivityClass() : Class<out Activity> {
        return (SpammerActionBlockedActivity::class.java)
    }
}
