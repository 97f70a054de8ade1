/*
 * A share button that opens a dropdown of share actions. ShareInviteMenu keeps an expanded flag in
 * remembered state. The button sets it true, and dismissal or any item click sets it false before
 * calling that item's callback. The invite item is added only when canInvite is true. MenuItem
 * lays out each row as a label, then PreviewSecondary, then an icon that MenuIcon draws at 20 dp.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

@Composable
fun ShareInviteMenu(
    // Whether to include the `Invite` option
    canInvite: Boolean,
    onShareViaClicked: () -> Unit,
    onCopyLinkClicked: () -> Unit,
    // Only used when canInvite is true
    onInviteClicked: () -> Unit
) {
    // The flag survives recomposition but not leaving the composition, so the menu starts closed
    // each time this is first shown.
    var expanded by remember { mutableStateOf(false) }

    Column {
        Button(
            onClick = {
                expanded = true
            },
            modifier = Modifier.size(SpacingTokens.space36Dp),
            shape = CornerShapes.default,
            border = BorderStroke(DimensConstants.oneDp, ComposeStyles.colors.borderColor()),
            contentPadding = PaddingValues(0.dp, 0.dp, 1.5.dp, 0.dp)
        ) {
            Text(
                text = "Share",
                color = ComposeStyles.colors.contentColor(),
                modifier = Modifier.padding(end = SpacingTokens.space2dp)
            )
        }
        // The offset shifts the menu down by SpacingTokens.space24Dp from its default position.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
            offset = DpOffset(0.dp, SpacingTokens.space24Dp)
        ) {
            // Each item closes the menu first, so the flag is already false when the callback
            // runs.
            MenuItem(Strings.shareVia, ActionStringIds.shareViaIcon) {
                expanded = false
                onShareViaClicked()
            }
            MenuItem(Strings.copyLink, ActionStringIds.copyLinkIcon) {
                expanded = false
                onCopyLinkClicked()
            }
            if (canInvite) {
                MenuItem(Strings.invite, ActionStringIds.inviteIcon) {
                    expanded = false
                    onInviteClicked()
                }
            }
        }
    }
}

@Composable
private fun MenuIcon(iconRes: Int) {
    // A null contentDescription marks the icon as decorative, so only the row's text label is
    // exposed to accessibility services.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = ComposeStyles.colors.contentColor()
    )
}

@Composable
private fun MenuItem(textRes: Int, iconRes: Int, onClick: () -> Unit) {
    DropdownMenuItem(onClick = onClick) {
        // Weight 1f gives the label the row's leftover width, which pushes PreviewSecondary and
        // the icon to the end.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.weight(1f),
            color = ComposeStyles.colors.contentColor()
        )
        PreviewSecondary()
        MenuIcon(iconRes)
    }
}
