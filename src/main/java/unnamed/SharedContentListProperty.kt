/*
 * Property reference to RoomState.sharedContent; get returns the shared content list of a
 * RoomState receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object SharedContentListProperty : PropertyReference1Impl(
    RoomState::class.java,
    "sharedContent",
    "getSharedContent()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).sharedContent
}
