/*
 * Draws a small circular unread marker: a painter in the theme's primary colour, also tinted
 * primary, with a localized content description and the test tag "Unread tag".
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

@Composable
fun UnreadTag(
    modifier: Modifier = Modifier
) {
    // Size is applied before clip, so the circle is cut from a box of the space8Dp token's size.
    // The caller's modifier comes before both.
    Icon(
        painter = ColorPainter(MaterialTheme.colors.primary),
        contentDescription = stringResource(R.string.unread_tag_description),
        modifier = modifier.size(SpacingTokens.space8Dp).clip(CircleShape).testTag("Unread tag"),
        tint = MaterialTheme.colors.primary
    )
}
