/*
 * Supplies the app icon settings activity as the default class to open for these settings.
 */
package unnamed

import android.app.Activity
import com.twitter.feature.subscriptions.settings.appicon.AppIconSettingsActivity

interface AppIconSettingsProvider {

    fun getSettingsActivity(): Class<out Activity> = AppIconSettingsActivity::class.java
}
