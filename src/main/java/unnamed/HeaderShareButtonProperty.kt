/*
 * Property reference to RoomState.shouldShowHeaderShareButton; get returns the flag from a
 * RoomState receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object HeaderShareButtonProperty : PropertyReference1Impl(
    RoomState::class.java,
    "shouldShowHeaderShareButton",
    "getShouldShowHeaderShareButton()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).shouldShowHeaderShareButton
}
