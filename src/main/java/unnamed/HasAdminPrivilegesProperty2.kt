/*
 * Property reference to RoomState.hasAdminPrivileges; get casts the receiver to RoomState and
 * returns the flag.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object HasAdminPrivilegesProperty2 : PropertyReference1Impl(
    RoomState::class.java,
    "hasAdminPrivileges",
    "getHasAdminPrivileges()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).hasAdminPrivileges
}
