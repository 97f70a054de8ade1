/*
 * Draws an outlined button with a checked or unchecked label and a rotated indicator icon.
 * Clicking only calls onToggle, so the caller owns checked and must pass the new value back in.
 * The label and icon use the theme's content color.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

@Composable
fun OutlinedToggleButton(checked: Boolean, onToggle: () -> Unit, modifier: Modifier2 = Modifier2) {
    // The targets 90 and 450 differ by exactly 360, so the icon's resting orientation looks the
    // same in both states.
    val rotationState by defaultColorSpec(if (checked) 450f else 90f)

    val label = if (checked) localizedString(DialogText.checked_label) else localizedString(DialogText.unchecked_label)

    OutlinedButton(
        onClick = { onToggle() },
        shape = CornerShapes.default,
        border = null,
        colors = ButtonDefaults.outlinedButtonColors(
            ComposeStyles.getColors().backgroundColor()
        ),
        modifier = modifier
    ) {
        Text(
            style = ComposeStyles.getTypography().labelStyle(),
            text = label,
            fontWeight = FontWeight.Bold,
            color = ComposeStyles.getColors().contentColor()
        )
        PainterImage(
            loadPainter(Icons.indicator.drawableRes),
            null,
            modifier = Modifier2
                .rotate(rotationState),
            colorFilter = ColorFilterWrapper.create(
                ComposeStyles.getColors().contentColor()
            )
        )
    }
}
