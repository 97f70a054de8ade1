/*
 * Builds a new AutoPlayTweetMediaView for the given activity on each create call.
 */
package unnamed

import android.app.Activity

class ActivityScopeFactory {
    fun create(activity: Activity): AutoPlayTweetMediaView {
        return AutoPlayTweetMediaView(activity)
    }
}
