/*
 * Draws an icon as a tinted, bordered, clickable image.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.twitter.core.ui.styles.icons.implementation.Icon

@Composable
fun IconButton(
    icon: Icon,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val painter = painterResource(icon.drawableRes)
    // Tints every opaque pixel of the drawable with the theme icon color, replacing the drawable's
    // own colors.
    val ciColorFilter = ColorFilter.tint(ComposeStyles.colors.iconColor)
    // Modifier order matters here: the outer 8dp padding sits outside both the border and the
    // click area. The border and ripple cover everything inside that padding, and the inner 16dp
    // padding lies between the border and the icon. As a result, the 16dp ring still responds to
    // taps. Remembering the interaction source keeps it the same across recompositions, and the
    // unbounded ripple may spread past the clickable bounds.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .padding(SpacingTokens.space8Dp)
            .border(
                BorderStroke(
                    SpacingTokens.space1Dp, ComposeStyles.colors.borderColor
                ),
                CornerShapes.default
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false),
                onClick = onClick
            )
            .padding(SpacingTokens.space16Dp),
        colorFilter = ciColorFilter
    )
}
