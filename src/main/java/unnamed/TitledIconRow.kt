/*
 * Composable row that draws a centred title with an optional subtitle below it. A tinted chevron
 * sits at the start edge only when onClick is given, and only the chevron reacts to taps, with an
 * unbounded ripple. Its children stack in one full-width Box: first an empty minimum-height
 * spacer, then the chevron, then the text column.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun TitledIconRow(
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to the outer box; each child starts a fresh Modifier
    // chain.
    Box(modifier = modifier.fillMaxWidth()) {
        // Keeps the row at least 56dp tall
        Box(modifier = Modifier.heightIn(min = 56.dp).fillMaxWidth())
        if (onClick != null) {
            Image(
                painter = painterResource(
                    id = Icons.chevron.drawableRes
                ),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart)
                    .clickableWithRipple(onClick)
                    .padding(SpacingTokens.defaultPadding),
                colorFilter = ColorFilter.tint(ComposeStyles.colors.iconTint)
            )
        }
        // Drawn after the chevron, so the text sits on top wherever the two overlap.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The subtitle is drawn only when it is non-null.
            TitleText(text = title)
            if (subtitle != null) {
                SubtitleText(text = subtitle)
            }
        }
    }
}

@Composable
private fun Modifier.clickableWithRipple(onClick: (() -> Unit)?): Modifier = clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = rememberRipple(bounded = false),
    onClick = { onClick?.invoke() }
)
