/*
 * Supplies, through a default interface method, the activity class for the room host analytics web
 * view.
 */
package unnamed

import android.app.Activity
import com.twitter.rooms.ui.hostanalytics.RoomHostAnalyticsWebViewActivity

interface ActivityClassProvider29 {
    fun getActivityClass(): Class<out Activity> {
        return RoomHostAnalyticsWebViewActivity::class.java
    }
}
