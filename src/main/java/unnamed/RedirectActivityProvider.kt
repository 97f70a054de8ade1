/*
 * Supplies ModuleOverviewRedirectActivity as the default redirect activity class; implementers may
 * override it.
 */
package unnamed

import android.app.Activity
import com.twitter.business.moduleconfiguration.overview.deeplink.ModuleOverviewRedirectActivity

interface RedirectActivityProvider {
    val redirectActivityClass: Class<out Activity>
        get() = ModuleOverviewRedirectActivity::class.java
}
