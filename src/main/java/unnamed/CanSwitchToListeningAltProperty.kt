/*
 * Property reference to RoomState.canSwitchToListening with the same name and getter signature as
 * CanSwitchToListeningProperty; get returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object CanSwitchToListeningAltProperty : PropertyReference1Impl(
    RoomState::class.java,
    "canSwitchToListening",
    "getCanSwitchToListening()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).canSwitchToListening
}
