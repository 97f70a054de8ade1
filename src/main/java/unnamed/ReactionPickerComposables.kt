/*
 * Builds a titled action bar with three icon buttons. When a reaction picker manager is present,
 * it also keeps a tiny Android View inside the toggle's Box. That View's visibility follows
 * visible: the manager gets setState with a ReactionPickerTarget wrapping the View when it turns
 * visible, and setEnabled(false) when it is hidden.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Composable

@Composable
fun ReactionPickerBar(
    reactionPickerManager: SignalHandler?,
    visible: Boolean,
    onReactionPickerToggled: () -> Unit,
    onDMSenderClicked: () -> Unit,
    onTweetAboutTipClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.g,
        horizontalAlignment = Alignment.g,
        modifier = modifier
    ) {
        Text(
            text = stringResource(DialogText.actions_title),
            color = ComposeStyles.getColors().textColor(),
            textAlign = TextAlign.a,
            style = ComposeStyles.getTypography().titleStyle()
        )
        PreviewSecondary()
        Row(
            horizontalArrangement = Arrangement.b,
            verticalAlignment = Alignment.l
        ) {
            Box(
                contentAlignment = Alignment.o
            ) {
                // Without a manager there is nothing to sync, but the toggle button is still shown
                // and still calls onReactionPickerToggled.
                if (reactionPickerManager != null) {
                    SyncReactionPickerVisibility(visible, reactionPickerManager)
                }
                IconButton(icon = AppIcons.reactionPickerToggle, onClick = { onReactionPickerToggled() })
            }
            IconButton(icon = AppIcons.dmSender, onClick = { onDMSenderClicked() })
            IconButton(icon = AppIcons.tweetAboutTip, onClick = { onTweetAboutTipClicked() })
        }
    }
}

@Composable
fun BoxScope.SyncReactionPickerVisibility(
    visible: Boolean,
    reactionPickerManager: SignalHandler,
) {
    // update runs again on each recomposition. The visibility checks make setState or setEnabled
    // fire only on a change: visible true twice in a row calls setState at most once.
    AndroidView(
        factory = ContextViewFactory.Instance,
        modifier = Modifier.t(1.dp).r(1.dp).align(Alignment.e),
        update = { view ->
            if (visible && view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
                reactionPickerManager.setState(ReactionPickerTarget(view))
            } else if (!visible && view.visibility == View.VISIBLE) {
                view.visibility = View.GONE
                reactionPickerManager.setEnabled(false)
            }
        }
    )
}
