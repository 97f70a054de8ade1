/*
 * By default supplies ExploreSettingsActivity as the explore settings activity class; implementers
 * may override it.
 */
package unnamed

import android.app.Activity

import com.twitter.aeromod.explore.settings.ExploreSettingsActivity

interface ExploreSettingsActivityProvider {
    val settingsActivityClass: Class<out Activity>
        get() = ExploreSettingsActivity::class.java
}
