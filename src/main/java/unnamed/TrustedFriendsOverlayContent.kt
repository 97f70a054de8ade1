/*
 * Compose host for a new-user education overlay whose content, through showContent, requests the
 * members content view for the user in the args, with every member preselected.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewArgs
import com.twitter.trustedfriends.TrustedFriendsMembersContentViewResult
import com.twitter.trustedfriends.TrustedFriendsNewUserEducationOverlayArgs

internal class TrustedFriendsOverlayContent(
    composeDependencies: ComposeDependencies,
    private val args: TrustedFriendsNewUserEducationOverlayArgs,
    private val contentViewStarter: AsyncResultHandler<TrustedFriendsMembersContentViewArgs, TrustedFriendsMembersContentViewResult>,
) : ComposeBaseHost(composeDependencies) {

    @Composable
    override fun Content() {
        showContent {
            // The first argument is fixed at 0L, and the request is made for the user identifier
            // named in the overlay args.
            contentViewStarter.request(
                TrustedFriendsMembersContentViewArgs(
                    0L,
                    shouldSelectAllMembers = true
                ),
                args.userIdentifier
            )
        }
    }
}
