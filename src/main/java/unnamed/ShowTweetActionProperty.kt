/*
 * Property reference to RoomState.showTweetActionButton; get returns that flag from a RoomState
 * receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object ShowTweetActionProperty : PropertyReference1Impl(
    RoomState::class.java,
    "showTweetActionButton",
    "getShowTweetActionButton()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).showTweetActionButton
}
