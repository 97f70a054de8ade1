/*
 * Renders the action control for one community member. renderMemberActions asks
 * ParticipantActionsResolver which actions apply, given two feature switches, both roles and the
 * member's own actions. It then shows nothing, a spinner while loading, or an overflow icon. The
 * icon sets remembered expansion state that drives a dropdown menu. Each menu item closes the menu
 * before forwarding its action, which reaches the caller together with the member's TwitterUser.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.twitter.core.ui.styles.icons.implementation.Icon as TwitterIcon

@Composable
fun renderMemberActions(
    communityUser: CommunityUser,
    currentUserCommunityRole: CommunityRole,
    isLoading: Boolean,
    onActionLayoutClicked: (TwitterUser, ParticipantAction) -> Unit
) {
    // Arguments are positional; the inline markers name the two feature-switch booleans so their
    // order can be checked against the resolver.
    val actions = ParticipantActionsResolver.actionsFor(
        /* isMemberActionsFeatureEnabled = */
        FeatureSwitches2.isMemberActionsEnabled(),
        /* isModeratorActionsFeatureEnabled = */
        FeatureSwitches2.isModeratorActionsEnabled(),
        currentUserCommunityRole,
        communityUser.role,
        communityUser.actions
    )

    // Don't show menu or loader if there are no eligible actions
    if (actions.isNotEmpty()) {
        // While isLoading is true the menu is not rendered at all, so no further action can be
        // picked until the caller clears the flag.
        if (isLoading) {
            renderLoadingIndicator()
        } else {
            renderMemberActionsMenu(actions) { action ->
                communityUser.user?.let {
                    onActionLayoutClicked(
                        it,
                        action
                    )
                }
            }
        }
    }
}

@Composable
private fun renderMemberActionsMenu(
    actions: List<ParticipantAction>,
    onAction: (ParticipantAction) -> Unit
) {
    // Both values are remembered so they survive recomposition; the menu starts closed and keeps
    // one interaction source for the click modifier.
    val interactionSource = remember { MutableInteractionSource() }
    var isMenuExpanded by remember { mutableStateOf(false) }
    Row {
        // Clicking the icon only opens the menu; closing happens solely through the dismiss
        // callback passed to renderDropdownMenu.
        Icon(
            icon = Icons.MoreMenu,
            contentDescription = stringResource(Strings.member_actions_menu_description),
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = PressAnimations.rememberAnimatedShadow(
                    enabled = false
                )
            ) { isMenuExpanded = true }.testTag("MEMBERS_ACTION_ICON_TEST_TAG")
        )
        // This is the only place isMenuExpanded returns to false, and it covers both an outside
        // tap and an item being chosen.
        renderDropdownMenu(actions, isMenuExpanded, onAction) {
            isMenuExpanded = false
        }
    }
}

@Composable
private fun renderLoadingIndicator() {
    // A fixed square sized by the space-24 token holds the spinner; the test tag lets UI tests
    // find the loader.
    Box(
        modifier = Modifier.width(
            SpacingTokens2.getSpace24Dp()
        ).height(
            SpacingTokens2.getSpace24Dp()
        ).testTag("MEMBERS_ACTION_LOADER_TEST_TAG")
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun renderMenuItem(
    textId: Int,
    icon: TwitterIcon,
    onClick: () -> Unit
) {
    DropdownMenuItem(onClick = onClick) {
        // weight(1f) gives the label the remaining row width, so the trailing 24dp icon stays at
        // the end.
        Text(stringResource(textId), Modifier.weight(1f))
        PreviewSecondary()
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
private fun renderDropdownMenu(
    actions: List<ParticipantAction>,
    expanded: Boolean,
    onAction: (ParticipantAction) -> Unit,
    onDismiss: () -> Unit
) {
    Column {
        // The menu is shifted down from its anchor by the space-24 token, with no horizontal
        // shift.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            offset = DpOffset(
                x = 0.dp,
                y = SpacingTokens2.getSpace24Dp()
            )
        ) {
            // Items appear in the resolver's order; both moderator actions share one icon, and any
            // action outside these three produces no item.
            actions.forEach { action ->
                when (action) {
                    ParticipantAction.ADD_MODERATOR -> renderMenuItem(
                        Strings.add_moderator,
                        Icons.Moderator
                    ) {
                        // Dismissing first means the menu is already closed even if onAction
                        // throws.
                        onDismiss()
                        onAction(action)
                    }

                    ParticipantAction.REMOVE_MODERATOR -> renderMenuItem(
                        Strings.remove_moderator,
                        Icons.Moderator
                    ) {
                        onDismiss()
                        onAction(action)
                    }

                    ParticipantAction.REMOVE_MEMBER -> renderMenuItem(
                        Strings.remove_member,
                        Icons.RemoveMember
                    ) {
                        onDismiss()
                        onAction(action)
                    }

                    else -> {}
                }
            }
        }
    }
}
