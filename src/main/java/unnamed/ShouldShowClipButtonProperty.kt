/*
 * Property reference to RoomState.shouldShowClipButton; get returns that flag from a RoomState
 * receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object ShouldShowClipButtonProperty : PropertyReference1Impl(
    RoomState::class.java,
    "shouldShowClipButton",
    "getShouldShowClipButton()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).shouldShowClipButton
}
