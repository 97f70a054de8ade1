/*
 * Compose UI for a 76dp-high user row. It shows the avatar, then a name line with optional
 * protected, verified and caller-supplied badges, the formatted username beneath, and a trailing
 * action slot. There is also a 1dp divider. Badges are 12dp theme-tinted icons with no content
 * description.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun UserProfileHeader(
    user: TwitterUser,
    onAvatarClicked: () -> Unit,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)?,
    actionLayout: @Composable () -> Unit
) {
    Row(
        modifier = modifier.height(76.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacing.edge()
        // One interaction source goes to both the clickable and the avatar, so the avatar can
        // react to presses while the clickable draws no indication.
        val interactionSource = remember { MutableInteractionSource() }
        UserAvatars.Avatar(
            user = user,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onAvatarClicked
            ),
            interactionSource = interactionSource,
            style = AvatarStyle.Default,
            startOverlay = {},
            endOverlay = {}
        )
        Spacing.gap()
        // Takes the width left between the avatar and the actions, so actionLayout keeps its own
        // size.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 0.2 with fill false lets the name shrink and ellipsize on one line when
                // badges need room, without stretching past its text.
                Text(
                    text = user.name ?: "",
                    modifier = Modifier.weight(0.2f, fill = false),
                    fontWeight = nnh.a(),
                    overflow = TextOverflow.Ellipsis(),
                    maxLines = 1
                )
                if (user.isProtected) {
                    Spacing.badgeGap()
                    ProtectedBadge()
                }
                if (user.verified) {
                    Spacing.badgeGap()
                    VerifiedBadge()
                }
                // A null header adds nothing, not even the gap.
                if (header != null) {
                    Spacing.badgeGap()
                    header()
                }
            }
            // A null username format shows empty text instead of failing.
            Text(
                text = StringFormatters.formatUsername(user.username) ?: "",
                color = ComposeStyles.getColors().getSecondaryText(),
                maxLines = 1,
                style = ComposeStyles.getTypography().getSubtitle()
            )
        }
        Spacing.gap()
        actionLayout()
        Spacing.edge()
    }
}

@Composable
fun UserProfileHeaderDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(ComposeStyles.getColors().getDivider())
    )
}

@Composable
private fun VerifiedBadge() {
    Icon(
        icon = Icons.verified,
        contentDescription = null,
        modifier = Modifier.size(12.dp),
        tint = ThemeColors.verifiedBadgeColor()
    )
}

@Composable
private fun ProtectedBadge() {
    Icon(
        icon = Icons.protectedLock,
        contentDescription = null,
        modifier = Modifier.size(12.dp),
        tint = ThemeColors.protectedBadgeColor()
    )
}
