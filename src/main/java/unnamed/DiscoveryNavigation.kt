/*
 * Supplies default activity and fragment classes for discovery screens; implementers inherit both
 * getters and may override either.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.twitter.channels.discovery.ChannelsDiscoveryActivity

interface DiscoveryNavigation {

    val activityClass: Class<out Activity>
        get() = ChannelsDiscoveryActivity::class.java

    val fragmentClass: Class<out Fragment>
        get() = ChannelsDiscoveryFragment::class.java
}
