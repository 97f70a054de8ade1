/*
 * Shows one icon button in the cancel style and colors, calling cancelClicked when pressed.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun CancelDialog(cancelClicked: () -> Unit) {
    IconButtons.IconButton(
        style = ButtonStyles.cancelStyle,
        colors = ButtonStyles.cancelColors,
        onClick = cancelClicked
    )
}
