/*
 * Gives implementers a default getActivityClass that returns BusinessInfoActivity unless they
 * override it.
 */
package unnamed

import android.app.Activity
import com.twitter.business.moduleconfiguration.businessinfo.BusinessInfoActivity

interface ActivityClassProvider57 {
    fun getActivityClass(): Class<out Activity> = BusinessInfoActivity::class.java
}
