/*
 * Property reference to RoomState.admins; get returns the admins set of the receiver cast to
 * RoomState.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object AdminsProperty2 : PropertyReference1Impl(
    RoomState::class.java,
    "admins",
    "getAdmins()Ljava/util/Set;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).admins
}
