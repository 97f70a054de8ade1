/*
 * Same reference to RoomState.roomManagerType as RoomManagerTypeProperty2, kept as a separate
 * object used by another registration.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object RoomManagerTypeProperty22 : PropertyReference1Impl(
    RoomState::class.java, "roomManagerType", "getRoomManagerType()Lcom/twitter/rooms/model/helpers/RoomManagerType;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as RoomState).roomManagerType
}
