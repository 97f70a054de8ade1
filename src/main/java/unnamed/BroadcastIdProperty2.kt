/*
 * Property reference to RoomState.broadcastId; get returns the receiver's broadcast id string,
 * which may be null.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object BroadcastIdProperty2 : PropertyReference1Impl(
    RoomState::class.java,
    "broadcastId",
    "getBroadcastId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).broadcastId
}
