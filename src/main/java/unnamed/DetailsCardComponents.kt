/*
 * Composable pieces for a details card: a title, body text, three icon-labelled metadata rows and
 * a centered action button, all on a card surface. DetailsCard is the only non-private function
 * here. It passes each Section's icon, label and value resource ids to MetadataSection, and it
 * hands its nullable style to the color helpers. A null style gives the theme's card background
 * and the default button color scheme. A non-null style gives the style's color resource and a
 * custom scheme built from the primary color.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The enabled flag picks between a custom scheme built from the primary, onPrimary and primary
 * colors, and the default scheme.
 */
@Composable
private fun textColor(enabled: Boolean): ColorScheme = if (enabled) {
    ColorScheme.CustomColorScheme(
        SchemeColors(
            ComposeStyles.getColors().primary,
            ThemeColors.onPrimary,
            ComposeStyles.getColors().primary
        )
    )
} else {
    ColorScheme.DefaultColorScheme
}

// Without a style the card uses the theme's card background; otherwise the style's color resource.
@Composable
private fun detailsCardColor(
    style: DetailsCardStyle?,
): Color {
    // A null style returns the theme color at once, so no color resource is looked up.
    if (style == null) {
        return ComposeStyles.getColors().cardBackground
    }
    // remember is keyed on style, so a different non-null style takes its own color.
    val rememberedStyle by remember(style) { mutableStateOf(style) }
    return colorResource(rememberedStyle.colorValue)
}

@Composable
private fun IconImage(@DrawableRes iconRes: Int) {
    // A null contentDescription leaves the icon out of accessibility announcements, and the tint
    // overrides the drawable's own colors with primary.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.padding(end = Spacing.iconEnd),
        tint = ComposeStyles.getColors().primary
    )
}

@Composable
private fun SubtitleText(@StringRes labelRes: Int) {
    Text(
        text = stringResource(labelRes),
        fontWeight = FontWeight.Normal
    )
}

@Composable
private fun CaptionText(@StringRes labelRes: Int) {
    Text(
        text = stringResource(labelRes),
        color = ComposeStyles.getColors().text,
        style = ComposeStyles.getTypography().caption
    )
}

@Composable
private fun BodyText(@StringRes labelRes: Int) {
    Text(
        text = stringResource(labelRes),
        color = ComposeStyles.getColors().text
    )
}

@Composable
private fun ActionButton(
    @StringRes labelRes: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // fillMaxWidth followed by wrapContentWidth lets the row span the card while centering the
    // button within it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth(Alignment.CenterHorizontally)
            .padding(
                top = Spacing.actionTop,
                bottom = Spacing.actionBottom
            )
    ) {
        // The button is always a filled highlight; only its color scheme changes with enabled.
        CancelIconButton(
            text = stringResource(labelRes),
            style = ButtonStyle(HighlightStyle.Filled, textColor(enabled)),
            buttonStyle = ButtonSize.LargeButtonStyle(true),
            onClick = onClick
        )
    }
}



@Composable
private fun MetadataSection(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    @StringRes valueRes: Int
) {
    // Each row adds 20dp above and 16dp below, so the three rows in DetailsCard take 3 × 36 =
    // 108dp of vertical padding.
    Row(
        modifier = Modifier.padding(
            top = 20.dp,
            bottom = 16.dp
        )
    ) {
        IconImage(iconRes)
        Column {
            Row {
                SubtitleText(labelRes)
            }
            Row {
                CaptionText(valueRes)
            }
        }
    }
}


@Composable
private fun LocalizedLabel(@StringRes labelRes: Int) {
    // Titles longer than two lines are cut off.
    Text(
        text = stringResource(labelRes),
        maxLines = 2,
        style = ComposeStyles.getTypography().bodyText
    )
}

@Composable
fun DetailsCard(
    @StringRes titleRes: Int,
    @StringRes bodyRes: Int,
    style: DetailsCardStyle?,
    row1Details: Section,
    row2Details: Section,
    row3Details: Section,
    actionButtonAction: () -> Unit,
    actionButtonLabelRes: Int,
    modifier: Modifier = Modifier
) {
    // The card background comes from the style, while the content color always comes from the
    // theme.
    CardSurface(
        cardColors(detailsCardColor(style), ComposeStyles.getColors().content)
    ) {
        // The caller's modifier applies to the inner Column, not to the CardSurface.
        Column(
            modifier = modifier
        ) {
            LocalizedLabel(titleRes)
            TitleSpacer()
            BodyText(bodyRes)
            SectionSpacer()
            MetadataSection(
                iconRes = row1Details.icon ,
                labelRes = row1Details.label,
                valueRes = row1Details.value
            )

            MetadataSection(
                iconRes =row2Details.icon,
                labelRes = row2Details.label,
                valueRes = row2Details.value
            )

            MetadataSection(
                iconRes = row3Details.icon,
                labelRes =  row3Details.label,
                valueRes = row3Details.value
            )
            // Enabled comes from the style, not from a separate flag: with style null, the button
            // gets the default scheme, and with any style, the primary-based one.
            ActionButton(
                labelRes = actionButtonLabelRes,
                enabled = style !=null,
                onClick = actionButtonAction
            )
        }
    }
}
