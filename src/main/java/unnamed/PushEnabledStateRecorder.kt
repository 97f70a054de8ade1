package unnamed

import android.content.Context
import com.twitter.app.TwitterApplication

/**
 * Keeps whether the system lets the app post notifications, as the daily check last found it,
 * in the app's own preferences.
 */
object PushEnabledStateRecorder {
    private const val PREFS_NAME = "push_enabled_state"
    private const val KEY_ENABLED = "system_push_enabled"

    @JvmStatic
    fun record(enabled: Boolean) {
        TwitterApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_ENABLED, enabled).apply()
    }
}
