/*
 * Default settings-activity lookup that ignores the given provider and always returns
 * TweetSettingsActivity2.
 */
package unnamed

import android.app.Activity
import com.twitter.notifications.settings.TweetSettingsActivity2

interface SettingsActivityProvider {
    object SettingsActivityDefaults {
        fun getActivityClass(provider: SettingsActivityProvider): Class<out Activity> {
            return TweetSettingsActivity2::class.java
        }
    }
}
