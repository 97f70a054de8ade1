/*
 * Property reference to RoomState.shouldShowBottomShareButton; get casts the receiver to RoomState
 * and returns the flag.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object BottomShareButtonVisibleProperty : PropertyReference1Impl(
    RoomState::class.java,
    "shouldShowBottomShareButton",
    "getShouldShowBottomShareButton()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).shouldShowBottomShareButton
}
