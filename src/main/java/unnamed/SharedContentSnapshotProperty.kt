/*
 * Property reference to RoomState.sharedContent; get casts its receiver to RoomState and returns
 * the list.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object SharedContentSnapshotProperty : PropertyReference1Impl(
    RoomState::class.java,
    "sharedContent",
    "getSharedContent()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).sharedContent
}
