/*
 * Supplies BusinessHoursActivity as the default activity class, which implementers may override to
 * return another Activity subclass.
 */
package unnamed

import android.app.Activity

import com.twitter.business.moduleconfiguration.businessinfo.hours.BusinessHoursActivity

interface BusinessHoursActivityProvider {

    fun getBusinessHoursActivityClass(): Class<out Activity> {
        return BusinessHoursActivity::class.java
    }
}
