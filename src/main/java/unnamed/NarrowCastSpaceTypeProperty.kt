/*
 * Property reference to RoomState.narrowCastSpaceType; get returns the NarrowCastSpaceType of the
 * receiver cast to RoomState.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object NarrowCastSpaceTypeProperty : PropertyReference1Impl(
    RoomState::class.java,
    "narrowCastSpaceType",
    "getNarrowCastSpaceType()Lcom/twitter/rooms/model/NarrowCastSpaceType;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).narrowCastSpaceType
}
