/*
 * Supplies, by default, the business input text activity class to any implementer of this
 * interface.
 */
package unnamed

import android.app.Activity
import com.twitter.business.moduleconfiguration.businessinfo.inputtext.BusinessInputTextActivity

interface ActivityClassProvider10 {
    fun getActivityClass(): Class<out Activity> {
        return BusinessInputTextActivity::class.java
    }
}
