/*
 * Lays out a horizontally centered notification sheet from the view state: survey dialog, avatar
 * row, title, username and message, then either a reaction picker bar or a single dismiss button.
 * All text and the picker's reactions come from the state, and the click callbacks are passed
 * unchanged to the child composables.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun ActionSheet(
    signalHandler: SignalHandler,
    state: TipJarNotificationSheetViewState,
    onReactionPickerToggled: () -> Unit,
    onDMSenderClicked: () -> Unit,
    onTweetAboutTipClicked: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        SurveyDialog(state = state, onDismiss = onDismiss)
        SectionSpacer()
        AvatarTitleRow(state = state)
        AvatarSpacer()
        // Without a title argument the plain title resource is shown
        if (state.getTitleArgument().isBlank()) {
            TitleText(title = stringResource(state.getTitleResId()))
        } else {
            // The title resource is used as a format string, with the title argument as its only
            // format argument.
            TitleText(title = stringResource(state.getTitleResId(), state.getTitleArgument()))
        }
        TitleSpacer()
        UsernameText(username = state.getUsername())
        UsernameSpacer()
        MessageText(state.getMessage())
        SectionSpacer()
        // When the picker is shown there is no dismiss button, so onDismiss is then passed only to
        // SurveyDialog.
        if (state.isReactionPickerEnabled()) {
            ReactionPickerBar(
                signalHandler,
                state.getReactions(),
                onReactionPickerToggled,
                onDMSenderClicked,
                onTweetAboutTipClicked
            )
        } else {
            SheetButton(stringResource(R.string.notification_sheet_dismiss), onDismiss)
        }
        BottomSpacer()
    }
}
