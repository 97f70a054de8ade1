package unnamed

import androidx.compose.runtime.Composable

/**
 * A done button.
 * @param onDoneClicked The callback to call when the done button is clicked
 */
@Composable
fun DoneButton(onDoneClicked: () -> Unit) {
    // Title and description come from string resources, and the callback is passed through
    // unchanged.
    IconButton(
        title = ComponentsR.string.done_title,
        contentDescription = ComponentsR.string.done_content_description,
        onClick = onDoneClicked
    )
}
