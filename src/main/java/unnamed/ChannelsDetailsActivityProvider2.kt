/*
 * Default provider that supplies ChannelsDetailsActivity as the activity class for channel
 * details.
 */
package unnamed

import android.app.Activity

import com.twitter.channels.details.ChannelsDetailsActivity

interface ChannelsDetailsActivityProvider2 {
    fun getActivityClass(): Class<out Activity> {
        return ChannelsDetailsActivity::class.java
    }
}
