/*
 * Default method returns the tweet reaction accessibility action sheet activity class, which
 * implementers may override.
 */
package unnamed

import android.app.Activity

import com.twitter.subsystem.reactions.a11y.TweetReactionAccessibilityActionSheetActivity

interface ReactionA11yActivityProvider {

    fun getActivityClass(): Class<out Activity> {
        return TweetReactionAccessibilityActionSheetActivity::class.java
    }
}
