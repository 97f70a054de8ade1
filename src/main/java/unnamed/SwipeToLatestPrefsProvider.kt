/*
 * Opens the private SharedPreferences file named swipe_to_latest_repo through the given
 * application context.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The data provider for swipe to latest prefs.
 */
interface SwipeToLatestPrefsProvider
{
    object Helpers
    {
        fun getSwipeToLatestPrefs(provider: SwipeToLatestPrefsProvider, appContext: Context): SharedPreferences
        {
            return appContext.getSharedPreferences(
                "swipe_to_latest_repo", Context.MODE_PRIVATE);
        }
    }
}
