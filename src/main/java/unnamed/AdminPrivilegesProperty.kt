/*
 * Property reference to RoomState.hasAdminPrivileges, giving the flag as a boxed Boolean from a
 * RoomState receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object AdminPrivilegesProperty : PropertyReference1Impl(
    RoomState::class.java,
    "hasAdminPrivileges",
    "getHasAdminPrivileges()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).hasAdminPrivileges
}
