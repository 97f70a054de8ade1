/*
 * Property reference to RoomState.enableReplyActionButton; get casts the receiver to RoomState and
 * returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object EnableReplyActionButtonProperty : PropertyReference1Impl(
    RoomState::class.java,
    "enableReplyActionButton",
    "getEnableReplyActionButton()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).enableReplyActionButton
}
