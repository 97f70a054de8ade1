/*
 * Property reference to RoomState.isEmployeeOnly; get returns that flag from a RoomState receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object EmployeeOnlyProperty2 : PropertyReference1Impl(
    RoomState::class.java,
    "isEmployeeOnly",
    "isEmployeeOnly()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).isEmployeeOnly
}
