/*
 * Draws pill-shaped Material buttons themed from a HorizonButton style. Button picks the palette
 * for the current theme variant, adds a border when needed, derives Material colors from the
 * highlight style, and wraps the content in color and text-style providers. IconButton builds on
 * Button, choosing padding and laying out an optional icon followed by optional single-line text.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.twitter.core.ui.styles.icons.implementation.Icon
import androidx.compose.material.Button as MaterialButton

@Composable
fun Button(
    style: HorizonButton,
    size: ButtonStyle,
    padding: PaddingValues,
    onClick: () -> Unit,
    enabled: Boolean = true,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val appearance = ComposeStyles.appearance
    // Each theme variant maps to its own palette in the style's color set, so one style renders
    // differently under standard, dim and lights-out themes.
    val palette =
        when(appearance) {
            ThemeVariant.STANDARD -> style.colors.standard
            ThemeVariant.DIM -> style.colors.dim
            ThemeVariant.LIGHTS_OUT -> style.colors.lightsOut
        }
    val border =
        if (style.outline == HighlightStyle.Outlined || style.colors == TranslucentColorScheme)
            BorderStroke(DimensConstants.OneDp, palette.buttonBorder)
        else null
    val buttonModifier =
        modifier
            .then(size.modifier)
            .then(
                if (contentDescription.isNotNullOrEmpty()) {
                    Modifier.semantics { this.contentDescription = contentDescription }
                } else {
                    Modifier
                }
            )
    val colors = colorsFor(palette, style.outline)
    // The content color for the current enabled state is passed to ButtonColorProvider together
    // with the highlight style.
    ButtonColorProvider(colors.contentColor(enabled).value, style.outline) {
        // Elevation is zero in all three given states, and CircleShape rounds the ends into a
        // pill.
        MaterialButton(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            shape = CircleShape,
            border = border,
            colors = colors,
            contentPadding = padding,
        ) {
            // Font size comes from the size preset, weight and decoration from the style, and
            // family from the app typography.
            TextStyleProvider(
                fontSize = size.fontSize,
                fontWeight = style.typography.fontWeight,
                fontFamily = ComposeStyles.typography.fontFamily,
                textDecoration = style.typography.textDecoration,
            ) {
                content()
            }
        }
    }
}

@Composable
fun IconButton(
    text: String? = null,
    style: HorizonButton,
    size: ButtonStyle = ButtonStyle.MediumButtonStyle(),
    onClick: () -> Unit,
    icon: Icon = Icons.Checkmark,
    contentDescription: String? = null,
    enabled: Boolean = true,
    modifier: Modifier = Modifier
) {
    // An icon counts as present only when it differs from the Checkmark default, so passing
    // Checkmark explicitly shows no icon.
    val hasText = !text.isNullOrEmpty()
    val hasIcon = icon != Icons.Checkmark
    // Text buttons use the size's text padding, and link-styled text buttons keep only its
    // vertical part; icon-only buttons use iconOnlyPadding.
    val buttonPadding =
        if (hasText) {
            val textPadding = size.textPadding
            if (style.outline == HighlightStyle.Text && style.typography == ButtonTypography.Link) {
                horizontalPaddingOnly(textPadding)
            } else {
                textPadding
            }
        } else {
            size.iconOnlyPadding
        }
    Button(style, size, buttonPadding, onClick, enabled, contentDescription, modifier) {
        if (hasIcon) {
            // Beside text, the icon matches the font size, e.g. a 14sp font gives a 14dp icon; on
            // its own it uses the preset icon size.
            val iconSize = if (hasText) size.fontSize.value.dp else size.iconSize
            HorizonIcon(icon, null, Modifier.size(iconSize))
        }
        if (hasIcon && hasText) {
            Spacer(Modifier.width(6.dp))
        }
        if (hasText) {
            // hasText guarantees text is non-null here, and long text is cut to one line with an
            // ellipsis.
            HorizonText(text!!, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }
}

/** Keeps the vertical padding of [original] and drops its horizontal padding. */
private fun horizontalPaddingOnly(original: PaddingValues): PaddingValues {
    return PaddingValues(
        start = 0.dp,
        top = original.calculateTopPadding(),
        end = 0.dp,
        bottom = original.calculateBottomPadding(),
    )
}

@Composable
private fun colorsFor(
    palette: HorizonButtonColors,
    appearance: HighlightStyle
): ButtonColors {
    // Filled buttons use primary behind onPrimary content; outlined and text buttons are
    // transparent with primary content. Disabled colors are the same colors at 60% alpha.
    return when (appearance) {
        HighlightStyle.Filled ->
            ButtonDefaults.buttonColors(
                backgroundColor = palette.primary,
                contentColor = palette.onPrimary,
                disabledBackgroundColor = palette.primary.copy(alpha = 0.6f),
                disabledContentColor = palette.onPrimary.copy(alpha = 0.6f),
            )
        HighlightStyle.Outlined ->
            ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = palette.primary,
                disabledBackgroundColor = Color.Transparent,
                disabledContentColor = palette.primary.copy(alpha = 0.6f),
            )
        HighlightStyle.Text ->
            ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = palette.primary,
                disabledBackgroundColor = Color.Transparent,
                disabledContentColor = palette.primary.copy(alpha = 0.6f),
            )
    }
}
