/*
 * Property reference to RoomState.isMicButtonDisabled; get casts the receiver to RoomState and
 * returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object MicButtonDisabledProperty : PropertyReference1Impl(
    RoomState::class.java,
    "isMicButtonDisabled",
    "isMicButtonDisabled()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).isMicButtonDisabled
}
