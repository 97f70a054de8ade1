/*
 * Compose pieces for a moderated-replies row. A bold label sits on the left, then a flexible
 * spacer. On the right is the moderated-replies icon when switchChecked is true, or an empty
 * circular outline when it is false.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ModeratedRepliesIcon(iconId: Int = 0) {
    // An iconId of 0 leaves the icon without a content description, so it is treated as
    // decorative. Color.Unspecified applies no tint, which keeps the vector's own colors.
    Icon(
        imageVector = AppIcons.moderatedReplies,
        contentDescription = if (iconId != 0) stringResource(iconId) else null,
        tint = Color.Unspecified
    )
}

@Composable
fun ModeratedRepliesContent(
    @StringRes textId: Int,
    iconId: Int = 0,
    switchChecked: Boolean = false,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        AppText(
            text = stringResource(textId),
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.label
        )
        // The weighted spacer takes all leftover width, which pushes the icon or outline to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        if (switchChecked) {
            ModeratedRepliesIcon(iconId)
        } else {
            SwitchDisabledMessage()
        }
    }
}

@Composable
fun SwitchDisabledMessage(modifier: Modifier = Modifier) {
    // Circular outline shown in place of the switch while it is disabled.
    Box(
        modifier = modifier
            .testTag("SWITCH_DISABLED_TEST_TAG")
            .clip(CircleShape)
            .size(24.dp)
            .border(1.dp, AppTheme.colors.disabledSwitchBorder, CircleShape)
    )
}
