/*
 * Property reference to RoomState.shouldShowHeaderShareButton; get casts the receiver to RoomState
 * and returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object ShareHeaderButtonProperty : PropertyReference1Impl(
    RoomState::class.java,
    "shouldShowHeaderShareButton",
    "getShouldShowHeaderShareButton()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).shouldShowHeaderShareButton
}
