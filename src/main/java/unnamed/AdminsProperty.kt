/*
 * Property reference to RoomState.admins; get casts the receiver to RoomState and returns its set.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object AdminsProperty : PropertyReference1Impl(
    RoomState::class.java,
    "admins",
    "getAdmins()Ljava/util/Set;",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).admins
}
