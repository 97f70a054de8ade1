/*
 * Property reference to RoomState.isEmployeeOnly; get casts the receiver to RoomState and returns
 * that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object EmployeeOnlyProperty : PropertyReference1Impl(
    RoomState::class.java,
    "isEmployeeOnly",
    "isEmployeeOnly()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).isEmployeeOnly
}
