/*
 * Property reference to RoomState.micState; get returns the receiver's MicState value after
 * casting it to RoomState.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object MicStateProperty : PropertyReference1Impl(
    RoomState::class.java,
    "micState",
    "getMicState()Lcom/twitter/rooms/ui/audiospace/MicState;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).micState
}
