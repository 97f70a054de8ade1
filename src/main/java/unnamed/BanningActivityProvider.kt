/*
 * Supplies PeriscopeBanningActivity as the default activity class that implementers return unless
 * they override it.
 */
package unnamed

import android.app.Activity
import com.twitter.periscope.account.PeriscopeBanningActivity

interface BanningActivityProvider {

    fun getBanningActivity(): Class<out Activity> {
        return PeriscopeBanningActivity::class.java
    }

}
