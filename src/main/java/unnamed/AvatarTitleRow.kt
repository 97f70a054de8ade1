/*
 * Composable that draws a user's extra-large avatar centered in a Box and, when the view state's
 * showIconOnProfileImage flag is set, lays a profile icon over its bottom-end corner. The icon is
 * inset by the space36Dp spacing token, and the caller's modifier sizes and places the Box.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun AvatarTitleRow(state: TipJarNotificationSheetViewState, modifier: Modifier = Modifier) {
    val showProfileIcon = state.showIconOnProfileImage
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        UserAvatars.AvatarImage(
            state.profileImageUrl,
            userName = state.userName,
            modifier = Modifier.align(Alignment.Center),
            size = AvatarSize.XLarge
        )
        if (showProfileIcon) {
            // The icon is drawn after the avatar, so it stacks on top of it; its null content
            // description means accessibility services skip it.
            Image(
                painterResource(
                    ActionStringIds.profileIcon
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(SpacingTokens2.space36Dp)
                    .align(Alignment.BottomEnd),
            )
        }
    }
}
