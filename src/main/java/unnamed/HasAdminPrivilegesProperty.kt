/*
 * Property reference to RoomState.hasAdminPrivileges; get casts the receiver to RoomState and
 * returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object HasAdminPrivilegesProperty : PropertyReference1Impl(
    RoomState::class.java,
    "hasAdminPrivileges",
    "getHasAdminPrivileges()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).hasAdminPrivileges
}
