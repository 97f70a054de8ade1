package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Dialog that cancels the given state on dismiss and, after calling onAccept, completes it on confirm
@Composable
private fun renderContent(
    viewState: Completable<Unit> = rememberCompletable(),
    onAccept: () -> Unit
) {
    // The title, text and icon all come from AnnouncementComposables.
    val app = AnnouncementComposables
    // onAccept runs before done, so its effects happen first; cancel never calls onAccept.
    DefaultAlertDialog(
        title = app.getAnnouncementLabelLambda(),
        text = app.getAnnouncementOverlayLambda(),
        dismissButton = {
            TextButtons.outlinedButton(
                stringResource(StringIds.cancel),
                onClick = viewState::cancel
            )
        },
        confirmButton = {
            TextButtons.filledButton(
                stringResource(StringIds.confirm),
                onClick = {
                    onAccept()
                    viewState.done()
                }
            )
        },
        icon = app.getAnnouncementIconLambda()
    )
}
