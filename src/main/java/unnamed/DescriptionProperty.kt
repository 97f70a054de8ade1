/*
 * Property reference to RoomState.description; get casts the receiver to RoomState and returns
 * that String.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object DescriptionProperty : PropertyReference1Impl(
    RoomState::class.java,
    "description",
    "getDescription()Ljava/lang/String;",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).description
}
