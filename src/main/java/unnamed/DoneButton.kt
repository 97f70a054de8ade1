/*
 * Composable that shows a text button in style v3 and calls the given callback when it is clicked.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

@Composable
fun DoneButton(@StringRes textResId: Int, onDoneClicked: () -> UnitValue) {
    IconButtons.TextButton(
        buttonStyle = ButtonStyles.v3,
        textResId = textResId,
        onClick = onDoneClicked
    )
}
