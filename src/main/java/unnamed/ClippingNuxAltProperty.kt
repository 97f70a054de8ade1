/*
 * Property reference to RoomState.shouldShowClippingNUX, matching ClippingNuxProperty in name and
 * getter signature; get returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object ClippingNuxAltProperty : PropertyReference1Impl(
    RoomState::class.java,
    "shouldShowClippingNUX",
    "getShouldShowClippingNUX()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).shouldShowClippingNUX
}
