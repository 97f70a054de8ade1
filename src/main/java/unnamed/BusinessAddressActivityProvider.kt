/*
 * Supplies BusinessAddressActivity as the default Activity class for implementers, which may
 * override it.
 */
package unnamed

import android.app.Activity
import com.twitter.business.moduleconfiguration.businessinfo.address.BusinessAddressActivity

interface BusinessAddressActivityProvider {
    val activityClass: Class<out Activity>
        get() = BusinessAddressActivity::class.java
}
