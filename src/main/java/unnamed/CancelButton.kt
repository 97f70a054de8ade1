/*
 * Renders a dismiss button whose label is formatted with ValidationLimits.limit and which passes
 * clicks straight to the caller's cancelClicked callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun CancelButton(cancelClicked: () -> Unit) {
    IconButtons.DismissButton(
        contentDescription = stringResource(id = CancelButtonStrings.cancel_content_description),
        text = stringResource(id = CancelButtonStrings.cancel_message, ValidationLimits.limit),
        cancelClicked = cancelClicked,
    )
}
