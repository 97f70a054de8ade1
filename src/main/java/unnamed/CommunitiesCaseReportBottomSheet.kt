/*
 * Shows a bottom sheet of report items taken from a view model, with one row per item and a
 * spinner while loading. The top-level composable reads a paged list and a loading flag from the
 * view model's state, shows an empty-state message when the list has no items, and always lays out
 * the list below it. Tapping a row sends that item's raw handle back to the view model. Each row
 * pairs a circular avatar image with a details column holding the name, a relative creation time,
 * an optional formatted handle and the rule text.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.twitter.communities.bottomsheet.casereport.CommunitiesCaseReportBottomSheetViewModel

@Composable
fun CommunitiesCaseReportBottomSheet(
    viewModel: CommunitiesCaseReportBottomSheetViewModel,
    modifier: Modifier = Modifier
) {
    val reportUsers = rememberPagedListStateFromViewModel(viewModel, CaseReportViewState::communityTweetReportUserItems)
    val isLoading = collectProperty(viewModel, CaseReportViewState::showLoadingProgressBar)
    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = SpacingTokens.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TopSpacer()

            // A count of zero adds the message but does not skip the list, which then simply
            // composes no rows.
            if (reportUsers.itemCount == 0) {
                renderEmptyReportState()
            }

            ItemSpacer()

            // The lambda forwards the tapped handle to the view model as the submitted user name.
            renderReportUserList(reportUsers, { userName -> viewModel.onUserNameSubmitted(userName) })

            // The spinner sits under the list, so while nothing has loaded it can show together
            // with the empty-state message.
            if (isLoading.value) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
private fun renderReportUserList(
    reportUsers: PagedListState<CommunityTweetReportUserItem>,
    onItemClicked: (handle: String) -> Unit
) {
    LazyColumn(state = rememberLazyListState()) {
        // Builds one lazy entry per index, and each item is fetched by its index only when that
        // entry is composed.
        items(reportUsers.itemCount) { idx ->
            val item = reportUsers[idx]
            // The relative time string is built again each time the row composes, using the
            // current context's resources.
            val createdAtString = RelativeTimeFormatter.getRelativeTimeString(LocalContext.current.resources, item.createdAt.time)
            // The clickable modifier goes on the whole row, and it passes the unformatted handle
            // rather than the display form.
            renderReportUserRow(item.name, item.handle, item.profileImageUrl, item.rule, createdAtString, modifier = Modifier.clickable { onItemClicked(item.handle) })
        }
    }
}

@Composable
private fun renderReportUserRow(
    name: String,
    handle: String,
    url: String,
    rule: String,
    createAt: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the click target covers the full padded width of the
    // row.
    Row(modifier.fillMaxWidth().padding(vertical = SpacingTokens.contentSpacing)) {
        // The avatar is sized from a dimension resource and clipped to a circle, and the image
        // loads into those bounds.
        renderReportHeaderText(
            url,
            Modifier.size(dimensionResource(R.dimen.report_user_avatar_size)).clip(CircleShape)
        )
        // A fresh Modifier is passed here, so the row's clickable modifier is not applied a second
        // time to the details.
        renderReportUserDetails(name, handle, rule, createAt, Modifier)
    }
}

@Composable
private fun renderReportUserDetails(
    name: String,
    handle: String,
    rule: String,
    createAt: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.padding(start = SpacingTokens.detailsStartSpacing)) {
        Row {
            // The fixed name width leaves the rest of the row to the time box beside it.
            Text(
                text = name,
                modifier = Modifier.width(dimensionResource(R.dimen.report_user_name_width)),
                style = ComposeStyles.typography.labelStyle.copy(
                    fontWeight = FontWeight.Bold
                )
            )

            // The creation time sits at the top end of the remaining space
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopEnd) {
                Text(
                    text = createAt,
                    color = ComposeStyles.colors.secondaryText,
                    style = ComposeStyles.typography.captionStyle
                )
            }
        }

        val formattedHandle = formatUserHandle(handle)
        // When formatting yields null the handle line is dropped, and the spacer and rule move up
        // under the name.
        if (formattedHandle != null) {
            Text(
                text = formattedHandle,
                color = ComposeStyles.colors.secondaryText,
                style = ComposeStyles.typography.labelStyle
            )
        }

        ItemSpacer()

        Text(
            text = rule,
            color = ComposeStyles.colors.secondaryText,
            style = ComposeStyles.typography.captionStyle
        )
    }
}

// Loads the image at [url], cropped to fill its bounds
@Composable
private fun renderReportHeaderText(
    url: String,
    modifier: Modifier = Modifier
) {
    TwitterFrescoImage(
        url,
        modifier,
        configureRequest = { _ ->
            setScaleType(ImageDecoder.ScaleType.FILL_CROP)
        }
    )
}

@Composable
private fun renderEmptyReportState() {
    val text = stringResource(R.string.no_reports)
    Text(
        text,
        fontWeight = FontWeight.Bold,
        style = ComposeStyles.typography.bodyStyle
    )
}
