/*
 * Property reference to RoomState.connectionAudioSpaceState, a ConnectionState according to its
 * getter signature; get casts the receiver to RoomState and returns that value.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectionAudioSpaceStateThirdProperty : PropertyReference1Impl(
    RoomState::class.java,
    "connectionAudioSpaceState",
    "getConnectionAudioSpaceState()Lcom/twitter/rooms/model/helpers/ConnectionState;",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).connectionAudioSpaceState
}
