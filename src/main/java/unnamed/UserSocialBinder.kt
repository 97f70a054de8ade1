/*
 * Sets a user row's follow, block, autoblock, pending and mute controls from the user's friendship
 * value. For the signed-in user, the row is reset and left empty.
 */
package unnamed

import android.view.View
import com.twitter.ui.user.UserSocialView
import com.twitter.util.user.UserIdentifier

class UserSocialBinder(
    private val friendshipCache: FriendshipCache,
    private val clickListenerProv: ClickListenerProvider,
    private val currentUser: UserIdentifier
) {
    fun bind(userSocialView: UserSocialView, user: User2) {
        userSocialView.reset()
        val userId: Long = user.id()
        if (currentUser.id == userId) {
            return
        }
        userSocialView.setFollowVisibility(View.VISIBLE)
        userSocialView.setFollowEnabled(!user.isProtected)
        userSocialView.setIsFollowing(flags.isFlag1(user.friendship))
        // The checks run in order, so at most one of autoblock, block or pending replaces the
        // follow button.
        if (flags.readOptionalFlag65536(user.friendship) == true) {
            userSocialView.setFollowVisibility(View.GONE)
            userSocialView.setAutoblockVisibility(View.VISIBLE)
        } else if (flags.isFlag4(user.friendship)) {
            userSocialView.setFollowVisibility(View.GONE)
            userSocialView.setBlockVisibility(View.VISIBLE)
        } else if (user.isProtected && flags.isFlag4000(user.friendship)) {
            userSocialView.setFollowVisibility(View.GONE)
            userSocialView.setPendingVisibility(View.VISIBLE)
        }
        userSocialView.setMuted(ConfirmationDialogs.isPresent(user.friendship))
        // When enabled, the cached follow state overrides the one set from friendship above;
        // otherwise the cache is asked to load this user.
        if (clickListenerProv.isEnabled()) {
            userSocialView.setIsFollowing(friendshipCache.isFollowing(userId))
        } else {
            friendshipCache.load(user)
        }
    }
}
