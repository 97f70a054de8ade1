/*
 * Property reference to RoomState.sharedContentSelection; get returns the Int selection boxed as
 * Any from a RoomState receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object SharedContentSelectionProperty : PropertyReference1Impl(
    RoomState::class.java,
    "sharedContentSelection",
    "getSharedContentSelection()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).sharedContentSelection
}
