package unnamed

import com.twitter.ui.user.BaseUserView
import com.twitter.ui.user.UserView

/**
 * A binder used to record analytics for the follow button before forwarding the click.
 */
internal class FollowButtonUserViewBinder(
    private val friendshipCache: FriendshipCache,
    private val followButtonClickListener: BaseUserView.OnUserClickListener<UserView>
) : BaseUserView.OnUserClickListener<UserView> {
    interface Factory {
        fun create(followButtonClickListener: BaseUserView.OnUserClickListener<UserView>): FollowButtonUserViewBinder
    }

    override fun onUserClick(view: UserView, userId: Long, position: Int) {
        /**
         * If the friendship has not been cached yet, or the cached one is not
         * a follow, log the follow.
         */
        val follows: Int? = friendshipCache.getFriendship(userId)
        // A missing cache entry counts as not following, so the follow is logged then too.
        if (follows == null || !FriendshipFlags.isFollowing(follows)) {
            ReactionsScribeLogger().logUserFollow()
        }
        // The click is forwarded on every call, after the logging check, whatever the cached
        // friendship.
        followButtonClickListener.onUserClick(view, userId, position)
    }
}
