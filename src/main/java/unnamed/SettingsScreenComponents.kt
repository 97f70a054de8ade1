/*
 * Composables for a community settings screen, with a mapping from access level to label text.
 * SettingsScreenRender reads the community settings and a loading flag from
 * CommunitySettingsViewModel and passes both to a dialog. It then stacks one clickable row per
 * setting, and a feature switch gates each row. Each row takes a value from the settings plus a
 * view model method reference, so a tap goes straight back to the view model. The row helpers
 * share a pattern: a bold label from renderIcon, spacers at the edges, and the value pushed to the
 * far end.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.twitter.communities.settings.CommunitySettingsViewModel

/**
 * Lays out a single line with the label on the left and the name on the right. Modifier.weight(1f)
 * gives the name all the width the label and spacers leave, so a long name is cut with an ellipsis
 * at one line rather than wrapping.
 */
@Composable
private fun renderTitle(
    text: String,
    onClick: () -> Unit
) {
    // Applying clickable before padding makes the padded band around the row part of the tap
    // target as well.
    val modifier = Modifier
        .clickable(onClick = onClick)
        .padding(vertical = Spacing.itemPadding)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EdgeSpacer()
        renderIcon(Strings.nameLabel)
        ItemSpacer()
        ThemedText(
            text = text,
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.valueText,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        EdgeSpacer()
    }
}

@Composable
private fun renderVisibility(
    visibility: AccessLevel2,
    onClick: () -> Unit
) {
    // Keyed on visibility, so the label resource is looked up again only when the access level
    // changes. stringResource below still resolves the text on each composition.
    val labelRes = remember(visibility) { visibility.getVisibilityLabelRes() }
    val modifier = Modifier
        .clickable(onClick = onClick)
        .padding(vertical = Spacing.itemPadding)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EdgeSpacer()
        renderIcon(Strings.membershipLabel)
        ItemSpacer()
        ThemedText(
            text = stringResource(labelRes),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.valueText,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        EdgeSpacer()
    }
}

/**
 * Unlike the single-line rows, this puts the label above the text in a Column and pads
 * horizontally. A null description drops both the spacer and the text, leaving just the label
 * between the edge spacers.
 */
@Composable
private fun renderSubtitle(
    text: String?,
    onClick: () -> Unit
) {
    val modifier = Modifier
        .clickable(onClick = onClick)
        .padding(horizontal = Spacing.itemPadding)
        .fillMaxWidth()

    Column(modifier = modifier) {
        EdgeSpacer()
        renderIcon(Strings.descriptionLabel)
        if (text != null) {
            ItemSpacer()
            ThemedText(
                text = text,
                color = AppTheme.colors.valueText
            )
        }
        EdgeSpacer()
    }
}

// This is the entry point for the settings screen
@Composable
fun SettingsScreenRender(
    model: CommunitySettingsViewModel = requireViewModel(
        LocalViewModelRegistry.current.viewModelProvider
            .get(ViewModelKey.ForClass(ViewModelClassKey(CommunitySettingsViewModel::class.java, "")))
    ) as CommunitySettingsViewModel
) {
    // Both values are read through delegation, so each read in this composable goes through the
    // state object that collectProperty returns.
    val settings by model.collectProperty(CommunitySettingsViewState::community)
    val loading by model.collectProperty(CommunitySettingsViewState::showLoadingDialog)

    val type = BottomSheetType.of(settings)

    // The dialog receives the loading flag and the sheet type derived from the current settings.
    // Dismissing it calls hideLoadingDialogRequested on the view model.
    ThemedDialog(
        loading,
        type,
        modifier = Modifier,
        onDismiss = model::hideLoadingDialogRequested
    )

    Column(
        modifier = Modifier
    ) {
        // The order of these blocks is the on-screen order: banner, name, description, theme,
        // membership. A row whose switch is off is left out entirely, and no placeholder takes its
        // place.
        if (FeatureSwitches2.isBannerEnabled()) {
            renderBanner(
                settings.effectiveBannerMedia,
                model::onBannerClicked
            )
        }

        if (FeatureSwitches2.isNameEnabled()) {
            renderTitle(
                settings.name,
                model::onNameClicked
            )
        }

        if (FeatureSwitches2.isDescriptionEnabled()) {
            renderSubtitle(
                settings.description,
                model::onDescriptionClicked
            )
        }

        if (FeatureSwitches2.isThemeEnabled()) {
            renderIconRow(
                BottomSheetType.of(settings),
                model::onThemeClicked
            )
        }

        // The role is read from the current settings, so this row follows every role change. A
        // null role hides the row.
        val visibility = settings.role
        if (visibility != null && FeatureSwitches2.isMembershipEnabled()) {
            renderVisibility(
                visibility,
                model::onMembershipClicked
            )
        }
    }
}

/**
 * The label sits at the start, and the weighted Spacer pushes the 24dp swatch to the end. The
 * swatch color comes from the colorRes of the BottomSheetType passed in.
 */
@Composable
private fun renderIconRow(
    type: BottomSheetType,
    onClick: () -> Unit
) {
    val modifier = Modifier
        .clickable(onClick = onClick)
        .padding(vertical = Spacing.itemPadding)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EdgeSpacer()
        val label = stringResource(Strings.themeLabel)
        ThemedText(
            text = label,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.weight(1f))

        // Circular swatch in the theme's color
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(colorResource(type.colorRes))
        )
        EdgeSpacer()
    }
}

/**
 * Draws the banner image at the bannerHeight dimension. A centered 56dp circle holds a 32dp icon
 * on top of it, and the whole Box is the tap target. The icon's contentDescription is null, so
 * accessibility services don't announce it separately.
 */
@Composable
private fun renderBanner(
    media: MediaEntity,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        SizedImage(media, Modifier.height(dimensionResource(Dimens.bannerHeight)))

        Box(
            modifier = Modifier
                .size(56.dp)
                .background(colorResource(Colors.bannerIconBackground), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(Drawables.bannerIcon),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = AppTheme.colors.overlayIcon
            )
        }
    }
}

@Composable
private fun renderIcon(labelRes: Int) {
    val text = stringResource(labelRes)
    ThemedText(
        text = text,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Maps each of the three access levels to its label resource. The when has no else branch, so it
 * compiles only while these three cases cover every value of AccessLevel2.
 */
fun AccessLevel2.getVisibilityLabelRes(): Int {
    return when (this) {
        AccessLevel2.PUBLIC -> Strings.accessPublic
        AccessLevel2.CLOSED -> Strings.accessClosed
        AccessLevel2.PRIVATE -> Strings.accessPrivate
    }
}
