/*
 * Contract for following, unfollowing, blocking and unblocking a PsUser and toggling
 * notifications, with the current relationship published through a BehaviorSubject of FollowState.
 * New subscribers to that subject get the latest state first. FollowState separates not following,
 * pending, following with a notifications flag, and blocked.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject
import tv.periscope.android.api.PsUser

interface FollowController {

    val isFollowed: Boolean

    fun setNotificationsOn(user: PsUser, notificationsOn: Boolean)

    val isPendingFollow: Boolean

    fun followUser(twitterSession: TwitterSession, user: PsUser)

    fun unfollowUser(twitterSession: TwitterSession, user: PsUser)

    fun blockUser(twitterSession: TwitterSession, user: PsUser)

    val isBlocked: Boolean

    fun unblockUser(twitterSession: TwitterSession, user: PsUser)

    fun observeState(): BehaviorSubject<FollowController.FollowState>

    val isRequesting: Boolean

    fun reset()

    sealed class FollowState {
        object NotFollowing : FollowState()

        object Pending : FollowState()

        class Following @JvmOverloads constructor(var isNotificationsOn: Boolean = true) : FollowState() {

            /**
             * Equality and hash both depend only on isNotificationsOn: the hash is 1 when on and 0
             * when off, so equal instances always share a hash.
             */
            override fun hashCode(): Int {
                return if (isNotificationsOn) 1 else 0
            }

            override fun equals(obj: Any?): Boolean {
                if (this === obj) {
                    return true
                }
                if (obj !is Following) {
                    return false
                }
                val following: Following = obj
                return isNotificationsOn == following.isNotificationsOn
            }

            override fun toString(): String {
                return "Following(isNotificationsOn=" + isNotificationsOn + ")"
            }
        }

        object Blocked : FollowState()
    }
}
