/*
 * Property reference to RoomState.connectionAudioSpaceState, passed to onChange in
 * RoomStateWatcher; get casts its receiver to RoomState, so another type throws
 * ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectionAudioSpaceStateProperty2 : PropertyReference1Impl(
    RoomState::class.java, "connectionAudioSpaceState", "getConnectionAudioSpaceState()Lcom/twitter/rooms/model/helpers/ConnectionState;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as RoomState).connectionAudioSpaceState
}
