package unnamed

import android.app.Activity
import com.twitter.channels.management.manage.ChannelsManagementActivity
import com.twitter.channels.management.manage.UrtListManagementActivity
import com.twitter.channels.management.rearrange.RearrangePinnedActivity

/**
 * Each getter defaults to a concrete activity class; an implementer can override one to launch a
 * different activity without changing callers.
 */
interface ChannelsActivityProvider {

    /**
     * @return The class of the activity that enables [ChannelsManagementActivity] to be launched.
     */
    fun getChannelsManagementActivity(): Class<out Activity> = ChannelsManagementActivity::class.java

    /**
     * @return The class of the activity that enables [RearrangePinnedActivity] to be launched.
     */
    fun getRearrangePinnedActivity(): Class<out Activity> = RearrangePinnedActivity::class.java

    /**
     * @return The class of the activity that enables [UrtListManagementActivity] to be launched.
     */
    fun getUrtListManagementActivity(): Class<out Activity> = UrtListManagementActivity::class.java
}
