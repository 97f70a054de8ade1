package unnamed

import android.app.Activity

import com.twitter.rooms.ui.topics.browsing.RoomTopicsBrowsingActivity

/**
 * Route to the Room topics browsing surface.
 */
interface RoomTopicsBrowsingRoute {
    /**
     * Default points at the browsing activity; implementers may override it.
     */
    fun activityClass(): Class<out Activity> = RoomTopicsBrowsingActivity::class.java
}
