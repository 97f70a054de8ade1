/*
 * Property reference to RoomState.cohostCanSwitchToListening; get casts the receiver to RoomState
 * and returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object CohostCanSwitchToListeningProperty : PropertyReference1Impl(
    RoomState::class.java,
    "cohostCanSwitchToListening",
    "getCohostCanSwitchToListening()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).cohostCanSwitchToListening
}
