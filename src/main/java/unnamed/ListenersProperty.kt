/*
 * Property reference to RoomState.listeners; get returns the listeners set of a RoomState
 * receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object ListenersProperty : PropertyReference1Impl(
    RoomState::class.java,
    "listeners",
    "getListeners()Ljava/util/Set;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).listeners
}
