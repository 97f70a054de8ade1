/*
 * Draws one user row in Compose: a full-width clickable row holding the avatar, then a weighted
 * column with the name, the formatted handle and an optional label, then a status button. The row
 * merges its descendants into one semantics node, so accessibility services treat it as a single
 * item, and it can carry a test tag. The private label helper paints its background as a sibling
 * box sized to match the label.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Renders a user card with avatar, name, handle, an optional badge and a button.
 */
@Composable
fun renderUserCard(
    user: User,
    buttonStatus: UserCardButtonStatus,
    tag: String?,
    onClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // requireNotNull throws IllegalArgumentException when the name or the formatted handle is
    // null, so callers must pass users that have both.
    val userName = requireNotNull(user.name)
    val userHandle = requireNotNull(StringUtils.formatUsername(user.username))

    // Despite its name, this string is passed as the row's onClickLabel, the label announced for
    // the click action.
    val contentDescription = stringResource(CardStrings.clickLabel)

    val space = SpacingTokens

    Row(
        modifier =
        modifier
            .fillMaxWidth()
            .clickable(onClickLabel = contentDescription) { onClick() }
            .semantics(mergeDescendants = true) {
                // A null tag leaves the merged node untagged.
                if (tag != null) {
                    testTag = tag
                }
            }
            .padding(horizontal = space.cardHorizontal, vertical = space.cardVertical),
        verticalAlignment = Alignment.CenterVertically
    ) {
        UserAvatar(
            user = user,
            modifier = Modifier.padding(end = space.avatarEnd)
        )

        // User info column (name, handle, badge)
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The column takes the width left over after the avatar and the button, so the name
            // and handle are each cut to one line with an ellipsis.
            Text(
                text = userName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body.copy(fontWeight = FontWeight.Bold),
            )

            Text(
                text = userHandle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.small.copy(color = AppTheme.colors.secondaryText),
            )

            // The spacer is added together with the label, so a row without a label gets no extra
            // gap.
            if (Relationships.showsBadge(user.relationship)) {
                VerticalSpacer()
                renderStatusLabel(modifier = Modifier.clip(RoundedCornerShape(4.dp)))
            }
        }

        HorizontalSpacer()

        // The button gets its own handler, onButtonClick, which is separate from the row's
        // onClick.
        UserCardButton(
            buttonStatus = buttonStatus,
            onClick = { onButtonClick() }
        )
    }
}

/**
 * Renders a small label on a filled background.
 */
@Composable
private fun renderStatusLabel(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        // matchParentSize sizes this fill to the outer box, whose size is set by the text and its
        // 4 by 2 dp padding. The caller's rounded clip then trims the corners.
        Box(Modifier.background(AppTheme.backgroundColors.badge).matchParentSize())
        Text(
            text = stringResource(BadgeStrings.label),
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            style = AppTheme.typography.small.copy(color = AppTheme.colors.secondaryText),
        )
    }
}
