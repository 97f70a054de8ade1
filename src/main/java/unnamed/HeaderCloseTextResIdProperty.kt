/*
 * Property reference to RoomState.headerCloseTextResId, an Int according to its getter signature;
 * get casts the receiver and returns it.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object HeaderCloseTextResIdProperty : PropertyReference1Impl(
    RoomState::class.java,
    "headerCloseTextResId",
    "getHeaderCloseTextResId()I",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).headerCloseTextResId
}
