/*
 * Property reference to RoomState.userList; get returns the AudioSpaceUserList of the receiver
 * cast to RoomState.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object UserListProperty : PropertyReference1Impl(
    RoomState::class.java,
    "userList",
    "getUserList()Lcom/twitter/rooms/audiospace/users/AudioSpaceUserList;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoomState).userList
}
