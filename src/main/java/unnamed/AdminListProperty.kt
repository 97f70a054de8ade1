/*
 * Property reference to RoomState.admins; get casts the receiver to RoomState, so any other
 * receiver type throws.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object AdminListProperty : PropertyReference1Impl(
    RoomState::class.java,
    "admins",
    "getAdmins()Ljava/util/Set;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).admins
}
