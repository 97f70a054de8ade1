/*
 * Property reference to RoomState.broadcastId; get casts the receiver to RoomState and returns
 * that String.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object BroadcastIdProperty : PropertyReference1Impl(
    RoomState::class.java,
    "broadcastId",
    "getBroadcastId()Ljava/lang/String;",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).broadcastId
}
