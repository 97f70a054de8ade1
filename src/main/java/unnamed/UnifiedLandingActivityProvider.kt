/*
 * Supplies the activity class to launch; by default this is UnifiedLandingActivity, and
 * implementers may override it.
 */
package unnamed

import android.app.Activity
import com.twitter.aeromod.unifiedlanding.implementation.UnifiedLandingActivity

interface UnifiedLandingActivityProvider {
    fun getActivityClass(): Class<out Activity> = UnifiedLandingActivity::class.java
}
