/*
 * Property reference to RoomState.canSwitchToListening; get casts the receiver to RoomState and
 * returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object CanSwitchToListeningProperty : PropertyReference1Impl(
    RoomState::class.java,
    "canSwitchToListening",
    "getCanSwitchToListening()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).canSwitchToListening
}
