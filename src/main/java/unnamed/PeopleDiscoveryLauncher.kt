/*
 * Returns PeopleDiscoveryActivity as the default Activity class for implementers that do not
 * override it.
 */
package unnamed

import android.app.Activity
import com.twitter.onboarding.connect.tab.PeopleDiscoveryActivity

interface PeopleDiscoveryLauncher {

    fun getActivityClass(): Class<out Activity> {
        return PeopleDiscoveryActivity::class.java
    }
}
