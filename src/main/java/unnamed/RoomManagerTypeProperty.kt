/*
 * Property reference to RoomState.roomManagerType; get returns the RoomManagerType of the receiver
 * cast to RoomState.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object RoomManagerTypeProperty : PropertyReference1Impl(
    RoomState::class.java,
    "roomManagerType",
    "getRoomManagerType()Lcom/twitter/rooms/model/helpers/RoomManagerType;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).roomManagerType
}
