/*
 * Property reference to RoomState.shouldShowClippingNUX; get casts the receiver to RoomState and
 * returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object ClippingNuxProperty : PropertyReference1Impl(
    RoomState::class.java,
    "shouldShowClippingNUX",
    "getShouldShowClippingNUX()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).shouldShowClippingNUX
}
