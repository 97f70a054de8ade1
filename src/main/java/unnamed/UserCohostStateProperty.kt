/*
 * Property reference to RoomState.userCohostState, a UserCohostState according to its getter
 * signature; get casts the receiver and returns it.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object UserCohostStateProperty : PropertyReference1Impl(
    RoomState::class.java,
    "userCohostState",
    "getUserCohostState()Lcom/twitter/rooms/model/helpers/UserCohostState;",
    0
) {
    override operator fun get(receiver: Any?): Any? = (receiver as RoomState).userCohostState
}
