/*
 * Property reference to RoomState.timeInSpaceExceedsFollowPromptThreshold; get casts the receiver
 * to RoomState and returns that Boolean.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object TimeInSpaceFollowPromptProperty : PropertyReference1Impl(
    RoomState::class.java,
    "timeInSpaceExceedsFollowPromptThreshold",
    "getTimeInSpaceExceedsFollowPromptThreshold()Z",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).timeInSpaceExceedsFollowPromptThreshold
}
