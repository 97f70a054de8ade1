/*
 * Builds a rounded, padded content card from optional parts. ContentItem turns each non-null
 * argument into a composable slot through the private factories and passes the slots to
 * ContentLayout, which places and spaces them. The layout puts an icon beside a column holding the
 * title, subtext and call-to-action, each styled through ProvideTextStyle. A null argument removes
 * its slot.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.twitter.core.ui.styles.icons.implementation.Icon

@Composable
fun ContentItem(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String? = null,
    icon: Icon? = IconSet.defaultIcon,
    subtext: String? = null,
    ctaText: String? = null,
    onCtaClick: () -> Unit = {},
) {
    // Each let runs only for a non-null value, so a null argument gives a null slot that
    // ContentLayout skips. Because icon defaults to IconSet.defaultIcon, a caller has to pass null
    // explicitly to drop it.
    val iconContent = icon?.let(IconContentFactory)
    val textContent = text?.let(TextContentFactory)
    val subtextContent = subtext?.let(SubtextContentFactory)
    val ctaContent = ctaText?.let { CtaContent(it, onCtaClick) }

    ContentLayout(
        modifier = modifier,
        color = ComposeStyles.shapes.backgroundColor,
        icon = iconContent,
        title = textContent,
        subtext = subtextContent,
        cta = ctaContent
    )
}

@Composable
fun ContentLayout(
    modifier: Modifier = Modifier.fillMaxWidth(),
    color: Color,
    icon: (@Composable () -> Unit)?,
    title: (@Composable ColumnScope.() -> Unit)? = null,
    subtext: (@Composable ColumnScope.() -> Unit)? = null,
    cta: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // Clip comes before background so the fill follows the rounded corners. Padding comes last so
    // it insets the content rather than the coloured area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(SpacingTokens.mediumSpacing))
            .background(color)
            .padding(SpacingTokens2.space16Dp, SpacingTokens2.space12Dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The icon is only shown together with a title
            if (icon != null && title != null) {
                Box(modifier = Modifier.alignByBaseline()) {
                    icon.invoke()
                }
                HorizontalSpacer()
            }

            // weight(1f) gives the column all the width left after the icon and spacer, so long
            // text wraps inside the card.
            Column(modifier = Modifier.weight(1f)) {
                if (title != null) {
                    ProvideTextStyle(ComposeStyles.typography.titleStyle.copy(fontWeight = FontWeight.Bold)) {
                        title()
                    }
                }

                // One secondary style covers both subtext and CTA. The text spacer appears only
                // under a title, so a card with only subtext starts flush at the top. The CTA
                // always gets its spacer, even when it is the only item.
                ProvideTextStyle(ComposeStyles.typography.secondaryStyle) {
                    if (subtext != null) {
                        if (title != null) TextVerticalSpacer()
                        subtext()
                    }
                    if (cta != null) {
                        ActionVerticalSpacer()
                        cta()
                    }
                }
            }
        }
    }
}

@Composable
fun CtaButton(
    modifier: Modifier = Modifier,
    ctaText: String,
    onCtaClick: () -> Unit
) {
    // Text takes the surrounding style set by ProvideTextStyle, and only weight and underline are
    // overridden here.
    Text(
        text = ctaText,
        modifier = modifier.clickable(onClick = onCtaClick),
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline
    )
}

@Composable
fun IconView(
    modifier: Modifier = Modifier.size(20.dp),
    icon: Icon,
    tint: Color = ComposeStyles.colors.iconColor,
) {
    IconImage(
        icon = icon,
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )
}

/**
 * The outer lambda runs during ContentItem and captures the value. The inner composable runs later
 * inside ContentLayout.
 */
private val IconContentFactory: (Icon) -> (@Composable () -> Unit) = { icon ->
    { IconView(icon = icon) }
}

private val TextContentFactory: (String) -> (@Composable ColumnScope.() -> Unit) = { text ->
    { Text(text = text) }
}

private val SubtextContentFactory: (String) -> (@Composable ColumnScope.() -> Unit) = { text ->
    { Text(text = text) }
}

/**
 * Captures both the text and the handler, so a tap calls the onCtaClick given to ContentItem.
 */
private fun CtaContent(
    text: String,
    onClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    CtaButton(ctaText = text, onCtaClick = onClick)
}
