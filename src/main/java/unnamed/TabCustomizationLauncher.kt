/*
 * Supplies the tab customization activity class by default, so implementers need not override it.
 */
package unnamed

import android.app.Activity
import com.twitter.feature.twitterblue.settings.tabcustomization.TabCustomizationActivity

interface TabCustomizationLauncher {
    fun getActivityClass(): Class<out Activity> = TabCustomizationActivity::class.java
}
