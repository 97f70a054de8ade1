/*
 * Property reference to RoomState.taggedTopics; get casts its receiver to RoomState and returns
 * the list.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object TaggedTopicsProperty : PropertyReference1Impl(
    RoomState::class.java,
    "taggedTopics",
    "getTaggedTopics()Ljava/util/List;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).taggedTopics
}
