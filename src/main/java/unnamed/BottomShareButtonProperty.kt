/*
 * Property reference to RoomState.shouldShowBottomShareButton; get casts the receiver to RoomState
 * and returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object BottomShareButtonProperty : PropertyReference1Impl(
    RoomState::class.java,
    "shouldShowBottomShareButton",
    "getShouldShowBottomShareButton()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).shouldShowBottomShareButton
}
