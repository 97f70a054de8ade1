/*
 * Draws an info dialog as a vertically scrollable column: a round purple bell badge, a title, a
 * description, an underlined link line, and two full-width buttons. The buttons pass clicks
 * straight to the caller's callbacks. All visible text comes from string resources keyed by
 * InAppMessageType. buildLinkText turns the subtitle and its URL into an entity map with one URL
 * entity covering the whole string. BasicRichTextUI then renders that map through the supplied
 * richTextProcessor. Gaps between sections come from the spacer composables, and horizontal
 * padding comes from SpacingTokens.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

@Composable
public fun CircleInfoDialog(
    richTextProcessor: RichTextProcessor,
    onEditTwitterCircleClicked: () -> Unit,
    onDismissClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered so the position survives recomposition; verticalScroll lets
    // content taller than the dialog scroll.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .padding(horizontal = SpacingTokens.space24Dp)
            .verticalScroll(scrollState),
    ) {
        TopSpacer()

        Surface(
            modifier = Modifier
                .size(52.dp)
                .align(Alignment.Start),
            shape = CircleShape,
            color = ColorPalette.purple600,
        ) {
            // A null contentDescription makes accessibility services skip the icon; the title
            // below carries the meaning.
            Icon(
                imageVector = glyph24(id = Glyph24.icon_bell_fill),
                contentDescription = null,
            )
        }

        ItemSpacer()

        val titleStyle = AppTheme.mobileTypographyScheme.heavy
        Text(
            text = stringResource(InAppMessageType.Title),
            style = titleStyle,
        )

        TitleSpacer()

        val descriptionStyle = AppTheme.mobileTypographyScheme.g17
        val descriptionColor = AppTheme.composeColorScheme.textAppearanceSubtitleLarge
        Text(
            text = stringResource(InAppMessageType.Description),
            color = descriptionColor,
            style = descriptionStyle,
        )

        val linkText = buildLinkText(
            linkText = stringResource(InAppMessageType.Subtitle),
            linkUrl = stringResource(InAppMessageType.SubtitleLink),
        )
        val font = AppTheme.mobileTypographyScheme.g17
        val textColor = AppTheme.composeColorScheme.textAppearanceSubtitleLarge

        // Underline decoration applies to the whole link line, since its single entity spans all
        // of the text.
        BasicRichTextUI(
            value = linkText,
            richTextProcessor = richTextProcessor,
            color = textColor,
            textDecoration = TextDecoration.Underline,
            style = font,
        )

        SectionSpacer()

        // The filled button is the primary action; the outlined dismiss button below uses the same
        // size and color scheme.
        ThemedButton(
            text = stringResource(InAppMessageType.EditCircle),
            buttonColors = ButtonAppearance(
                highlightStyle = HighlightStyle.Filled,
                colorScheme = ButtonColorScheme.DefaultColorScheme,
            ),
            buttonStyle = ButtonStyle.Large(isFullWidth = true),
            onClick = onEditTwitterCircleClicked,
        )

        ItemSpacer()

        ThemedButton(
            text = stringResource(InAppMessageType.Dismiss),
            buttonColors = ButtonAppearance(
                highlightStyle = HighlightStyle.Outlined,
                colorScheme = ButtonColorScheme.DefaultColorScheme,
            ),
            buttonStyle = ButtonStyle.Large(isFullWidth = true),
            onClick = onDismissClicked,
        )

        ItemSpacer()
    }
}

/**
 * Builds one URL entity pointing at linkUrl and maps it to CodePointRange(0, linkText.length), so
 * the link spans the full string; a 12-character subtitle yields range 0 to 12.
 */
private fun buildLinkText(linkText: String, linkUrl: String): BaseEntityMap<TextEntity> {
    val richTextUrlEntity =
        RichTextUrlEntity.RichTextUrlEntityBuilder().setUrl(Link.LinkBuilder().setUrl(linkUrl).build()).build()

    val linkPairs = mapOf(richTextUrlEntity to CodePointRange(0, linkText.length))
    return BaseEntityMap.Builder<TextEntity>().setText(linkText).setEntities(linkPairs).build()
}
