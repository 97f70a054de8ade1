/*
 * Draws a member actions icon that opens a dropdown with three entries: view profile, report user
 * and remove member, each labelled with the user's name. Whether the menu is open lives in
 * remembered local state. A click on the icon sets it, and dismissal or choosing any item clears
 * it before that item's callback runs. MenuItem lays out each entry as a label that takes the
 * spare row width, followed by PreviewSecondary.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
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
private fun MenuItem(
    label: String,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        onClick = onClick
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = DevelopmentVariantTheme.colors.text
        )

        PreviewSecondary()
    }
}

@Composable
public fun showMemberActions(
    userName: String,
    modifier: Modifier = Modifier,
    onViewProfileClicked: () -> Unit,
    onReportUserClicked: () -> Unit,
    onRemoveMemberClicked: () -> Unit
) {
    // Remembered so the open state survives recomposition; the menu starts closed.
    var expanded by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        Icon(
            painter = painterResource(id = ActionStringIds.actionsIcon),
            contentDescription = stringResource(id = Strings.actionsDescription),
            modifier = Modifier
                .size(16.dp)
                .clickable {
                    expanded = true
                },
            tint = DevelopmentVariantTheme.shapes.iconTint
        )

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            offset = DpOffset(x = 0.dp, y = SpacingTokens.space24Dp)
        ) {
            MenuItem(label = stringResource(id = Strings.viewProfileLabel, userName)) {
                // Closes the menu before the callback runs, so it does not stay open after a
                // choice.
                expanded = false
                onViewProfileClicked()
            }

            MenuItem(label = stringResource(id = Strings.reportUserLabel, userName)) {
                expanded = false
                onReportUserClicked()
            }

            MenuItem(label = stringResource(Strings.removeMemberLabel, userName)) {
                expanded = false
                onRemoveMemberClicked()
            }
        }
    }
}
