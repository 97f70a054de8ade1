/*
 * Property reference to RoomState.isRaisedHand; get returns that flag from a RoomState receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object IsRaisedHandProperty : PropertyReference1Impl(
    RoomState::class.java,
    "isRaisedHand",
    "isRaisedHand()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).isRaisedHand
}
