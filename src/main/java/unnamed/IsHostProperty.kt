/*
 * Property reference to RoomState.isHost; get casts the receiver to RoomState and returns that
 * Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object IsHostProperty : PropertyReference1Impl(
    RoomState::class.java,
    "isHost",
    "isHost()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).isHost
}
