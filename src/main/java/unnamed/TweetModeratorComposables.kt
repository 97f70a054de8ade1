/*
 * Shows a clickable, centred moderator label after a separator, but only for community moderators
 * and only when the moderator badge switch is on.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ModeratorBadge(
    role: CommunityRole,
    onClick: () -> Unit
) {
    // For any other role, or with the switch off, nothing is drawn, not even the separator.
    if (role == CommunityRole.MODERATOR && FeatureSwitches.isModeratorBadgeEnabled()) {
        Separator()
        ModeratorLabel(onClick)
    }
}

/**
 * The row fills the full width and clickable comes before padding, so the whole padded row
 * triggers onClick.
 */
@Composable
private fun ModeratorLabel(
    onClick: () -> Unit
) =
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(Dimens.labelPadding)
    ) {
        Text(
            text = stringResource(id = Strings.host),
            color = ThemeColors.labelText,
            fontWeight = FontWeight.Light,
            style = ComposeStyles.typography.caption1
        )
    }
