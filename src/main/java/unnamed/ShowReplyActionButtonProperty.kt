/*
 * Property reference to RoomState.showReplyActionButton; get casts the receiver to RoomState and
 * returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object ShowReplyActionButtonProperty : PropertyReference1Impl(
    RoomState::class.java,
    "showReplyActionButton",
    "getShowReplyActionButton()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).showReplyActionButton
}
