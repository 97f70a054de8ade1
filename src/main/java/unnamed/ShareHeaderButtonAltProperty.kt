/*
 * Property reference to RoomState.shouldShowHeaderShareButton, matching ShareHeaderButtonProperty;
 * get returns the Boolean from the cast receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object ShareHeaderButtonAltProperty : PropertyReference1Impl(
    RoomState::class.java,
    "shouldShowHeaderShareButton",
    "getShouldShowHeaderShareButton()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).shouldShowHeaderShareButton
}
