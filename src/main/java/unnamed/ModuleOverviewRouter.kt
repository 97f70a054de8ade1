/*
 * Supplies ModuleOverviewActivity as the default activity class, which implementers may override.
 */
package unnamed

import android.app.Activity
import com.twitter.business.moduleconfiguration.overview.ModuleOverviewActivity

interface ModuleOverviewRouter {
    val activityClass: Class<out Activity>
        get() = ModuleOverviewActivity::class.java
}
