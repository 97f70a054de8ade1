/*
 * Renders a v3-styled icon button that shows iconRes and calls onDoneClicked on each click.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun DoneButton(
        iconRes: Int,
        onDoneClicked: () -> Unit
) {
    IconButtons.IconButton(
            style = ButtonStyles.v3,
            icon = iconRes,
            onClick = onDoneClicked
    )
}
