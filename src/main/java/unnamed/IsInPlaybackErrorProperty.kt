/*
 * Property reference to RoomState.isInPlaybackError; get casts its receiver to RoomState and
 * returns the flag.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object IsInPlaybackErrorProperty : PropertyReference1Impl(
    RoomState::class.java,
    "isInPlaybackError",
    "isInPlaybackError()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).isInPlaybackError
}
