/*
 * Gives ToxicReplyNudgeActivity as the activity class by default.
 */
package unnamed

import android.app.Activity
import com.twitter.features.nudges.replies.ToxicReplyNudgeActivity

interface ToxicReplyNudgeProvider {
    fun getActivityClass(): Class<out Activity> = ToxicReplyNudgeActivity::class.java
}
