/*
 * Property reference to RoomState.roomManagerType; get casts its receiver to RoomState and returns
 * that field.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object RoomManagerTypeProperty2 : PropertyReference1Impl(
    RoomState::class.java, "roomManagerType", "getRoomManagerType()Lcom/twitter/rooms/model/helpers/RoomManagerType;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as RoomState).roomManagerType
}
