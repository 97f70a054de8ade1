/*
 * Property reference to RoomState.hasAdminPrivileges, matching HasAdminPrivilegesProperty; get
 * returns the Boolean from the cast receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object HasAdminPrivilegesAltProperty : PropertyReference1Impl(
    RoomState::class.java,
    "hasAdminPrivileges",
    "getHasAdminPrivileges()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).hasAdminPrivileges
}
