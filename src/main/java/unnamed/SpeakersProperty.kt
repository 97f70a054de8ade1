/*
 * Property reference to RoomState.speakers; get returns the speakers set of a RoomState receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object SpeakersProperty : PropertyReference1Impl(
    RoomState::class.java,
    "speakers",
    "getSpeakers()Ljava/util/Set;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).speakers
}
