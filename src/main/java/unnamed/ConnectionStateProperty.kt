/*
 * Property reference to RoomState.connectionAudioSpaceState, returning the receiver's
 * ConnectionState value through get.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object ConnectionStateProperty : PropertyReference1Impl(
    RoomState::class.java,
    "connectionAudioSpaceState",
    "getConnectionAudioSpaceState()Lcom/twitter/rooms/model/helpers/ConnectionState;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).connectionAudioSpaceState
}
