/*
 * Property reference to RoomState.isEmployeeOnly, matching EmployeeOnlyProperty; get returns the
 * Boolean from the cast receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object EmployeeOnlyAltProperty : PropertyReference1Impl(
    RoomState::class.java,
    "isEmployeeOnly",
    "isEmployeeOnly()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).isEmployeeOnly
}
