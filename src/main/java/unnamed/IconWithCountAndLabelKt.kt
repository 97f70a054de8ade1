/*
 * Renders a full-width clickable row for the inbox requests entry. A bordered box holds a mail
 * icon on the left. Beside it, a column shows the requests title, an unread tag when the count is
 * positive, and an optional secondary label beneath.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun IconWithCountAndLabel(
    unreadCount: Int,
    label: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the padded area is also part of the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = SpacingTokens.space8Dp, horizontal = SpacingTokens.space16Dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The shape is clipped first and a border is drawn with the same small shape. The inner
        // 16dp padding sits inside the border, around the icon.
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
                    shape = MaterialTheme.shapes.small
                )
                .padding(SpacingTokens.space16Dp),
            contentAlignment = Alignment.Center
        ) {
            // The icon reuses the requests string as its accessibility description, the same text
            // the title shows.
            Icon(
                imageVector = Icons.Outlined.MailOutline,
                contentDescription = stringResource(id = R.string.dm_inbox_requests)
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = SpacingTokens.space8Dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and the unread tag share this row and are centred horizontally as a group.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.dm_inbox_requests),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Light),
                    overflow = TextOverflow.Ellipsis
                )
                // Only the sign of unreadCount matters: zero or a negative value hides the tag,
                // and the number itself is never displayed.
                if (unreadCount > 0) {
                    // The fixed 20dp width with end alignment keeps the tag in a constant-size
                    // slot next to the title.
                    Box(
                        modifier = Modifier.width(SpacingTokens.space20Dp),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        UnreadTag()
                    }
                }
            }
            // A null label drops the second line entirely instead of rendering empty text.
            if (label != null) {
                Text(
                    text = label,
                    color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.body1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
