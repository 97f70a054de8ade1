/*
 * Declares actions on a per-user sheet in a stream: closing or refreshing it, updating, following,
 * blocking or removing users, setting volume and showing menus or dialogs. User choices come out
 * as a stream of UserActionEvent, and a callback can be set to receive selected user ids.
 */
package unnamed

interface UserProfileActions {
    fun closeSheet()
    fun updateUserInfo(userId: String, state: HydraVideoBinding)
    /**
     * countdownEndTimeMs defaults to null, so callers can omit it when a state has no countdown.
     */
    fun setUserState(userId: String, callInListItemState: RevueConnectionState, countdownEndTimeMs: Long? = null)
    fun removeUser(userId: String)
    fun setVolume(userId: String, volume: Float)
    fun onStreamEnded()
    enum class UserActionType {
        CANCEL_STREAM, HANGUP, FULL_SCREENED_STREAM, VIEW_PROFILE, REPORT, FOLLOW, BLOCK
    }
    /**
     * Two events are equal when both type and userId match. component1 and component2 allow
     * destructuring as (type, userId).
     */
    class UserActionEvent(val type: UserActionType, val userId: String) {
        operator fun component1(): UserActionType = type

        operator fun component2(): String = userId

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + userId.hashCode()
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserActionEvent) return false
            if (type != other.type) return false
            if (userId != other.userId) return false
            return true
        }

        override fun toString(): String {
            return "Event(type=$type, userId=$userId)"
        }
    }
    fun events(): io.reactivex.Observable<UserActionEvent>
    fun dismissSheet()
    fun showMenu(orientationController: VideoOrientationController)
    fun followUser(userId: String)
    fun onUserBlocked(userId: String)
    fun showDialog(streamSource: LocalStreamSource)
    fun updateFollowState(userId: String, state: HydraVideoBinding)
    fun refreshSheet()
    fun setRelationship(userId: String, listener: TipJarActionListener)
    fun setCallback(callback: UserIdCallback?)
    interface UserIdCallback {
        fun onUserIdSelected(userId: String)
    }
}
