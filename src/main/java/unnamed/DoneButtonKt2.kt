/*
 * Compose button labeled with the shared done string; tapping calls onDoneClicked.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun DoneButton(onDoneClicked: () -> Unit) {
    TextButton(
        text = Strings.done,
        contentDescription = Strings.doneContentDescription,
        onClick = onDoneClicked
    )
}
