/*
 * Supplies the activity classes for the mutual-following timeline and profile screens;
 * implementers get both defaults and may override either.
 */
package unnamed

import android.app.Activity
import com.twitter.app.profiles.MutualFollowingTimelineActivity
import com.twitter.app.profiles.ProfileActivity

interface ProfileScreenTarget {
    fun getMutualFollowingActivityClass(): Class<out Activity> {
        return MutualFollowingTimelineActivity::class.java
    }

    fun getProfileActivityClass(): Class<out Activity> {
        return ProfileActivity::class.java
    }
}
