/*
 * Supplies the landing activity class, defaulting to LoggedOutNotificationLandingWebViewActivity
 * unless an implementer overrides it.
 */
package unnamed

import android.app.Activity
import com.twitter.notifications.loggedout.LoggedOutNotificationLandingWebViewActivity

interface LandingActivityProvider {

    // Provides the default landing activity.
    fun getLandingActivityClass(): Class<out Activity> {
        return LoggedOutNotificationLandingWebViewActivity::class.java
    }
}
