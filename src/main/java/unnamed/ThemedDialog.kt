/*
 * Shows a modal dialog with the theme's icon above a fixed message string, and only while
 * showDialog is true.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ThemedDialog(
    showDialog: Boolean,
    theme: DialogTheme,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit
) {
    // When showDialog is false nothing is composed. Clicks outside are ignored, so back press is
    // the only dismissal path that reaches onDismissRequest, and the caller must set showDialog to
    // false there to close the dialog.
    if (showDialog) Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
    ) {
        // The caller's modifier comes before background and padding, so any size or padding it
        // carries applies outside the rounded background.
        Column(
            modifier = modifier
                .background(ComposeStyles.colors.bg200, RoundedCornerShape(8.dp))
                .padding(SpacingTokens.space20Dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ThemedIcon(painter = painterResource(theme.iconRes))
            DialogSpacer()
            Text(text = stringResource(R.string.themed_dialog_message))
        }
    }
}
