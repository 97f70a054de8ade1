/*
 * Shows community search results inside a pull-to-refresh container, driven by a view model's
 * search state. CommunitySearchScreen collects the search result and loading flag from the view
 * model. It picks one of four bodies by result kind: a prompt when idle, nothing while loading, a
 * no-results message carrying the query, or a lazy list of rows. Each row shows a banner image or
 * a tinted placeholder, the name, a pluralized member count and a facepile. Clicking a row calls
 * the view model's click handler, and pulling down calls its refresh.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import unnamed.SwipeRefreshState
import com.twitter.communities.search.CommunitiesSearchViewModel
import com.twitter.communities.search.SearchResult
import unnamed.Community

/**
 * Used only as the corner radius of the banner clip in CommunityDetails.
 */
private val horizontalPadding = 12.dp

/**
 * Background of the banner placeholder drawn when a community has no banner media.
 */
private val overlayColor = AppPalette.gray.copy(alpha = 0.15f)

/**
 * By default the view model is looked up through LocalViewModelHost with a keyed request and cast
 * to CommunitiesSearchViewModel; callers may pass their own instance instead.
 */
@Composable
fun CommunitySearchScreen(
    viewModel: CommunitiesSearchViewModel = resolveViewModel(
        LocalViewModelHost.current.viewModels.get(
            ViewModelRequest.Keyed(ViewModelKey(CommunitiesSearchViewModel::class.java, "")),
        ),
    ) as CommunitiesSearchViewModel,
) {
    val communitiesResult = viewModel.collectProperty(property = SearchViewState::searchResult)
    val isLoading = viewModel.collectProperty(property = SearchViewState::isLoading)
    // The state is built anew on every recomposition from the current loading value, so the
    // refresh indicator follows the view model's flag instead of keeping state of its own.
    val swipeRefreshState = SwipeRefreshState(isRefreshing = isLoading.value)

    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = viewModel::refresh,
    ) {
        when (val result = communitiesResult.value) {
            SearchResult.Idle -> EmptyIcon()
            // Loading draws no body content, so the only loading feedback here is the refresh
            // indicator driven by isLoading.
            SearchResult.Loading -> Unit
            is SearchResult.NoResults -> EmptyState(query = result.query)
            is SearchResult.Result -> CommunityList(list = result.result, onClick = viewModel::onCommunityClicked)
        }
    }
}

@Composable
private fun CommunityList(
    list: List<Community>,
    modifier: Modifier = Modifier,
    onClick: (Community) -> Unit,
) {
    // Rows are addressed by index without keys, and the click lambda reads list[it], so the
    // callback receives the same Community that the row displays.
    LazyColumn(modifier) { items(list.size) { CommunityDetails(community = list[it]) { onClick(list[it]) } } }
}

@Composable
private fun EmptyState(query: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.screenHorizontal, vertical = Spacing.screenVertical),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The query is inserted into the title string, so the user sees which search found
        // nothing.
        Text(
            text = stringResource(R.string.communities_search_no_results_title, query),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline,
        )
        VerticalSpacer()
        Text(
            text = stringResource(R.string.communities_search_no_results_subtitle),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun EmptyIcon() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.screenHorizontal),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.communities_search_prompt),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.subtitle,
        )
    }
}

@Composable
private fun CommunityName(community: Community) {
    Text(text = community.name, fontWeight = FontWeight.Bold)
}

@Composable
private fun MemberCount(community: Community) {
    Text(
        text = quantityStringResource(
            R.plurals.community_member_count,
            community.memberCount.toInt(),
            formatCount(LocalContext.current.resources, community.memberCount, true),
        ),
    )
}

@Composable
private fun CommunityDetails(community: Community, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = Spacing.listItemHorizontal, vertical = Spacing.listItemVertical),
    ) {
        // The banner may be null; CommunityImage then draws a placeholder, and both cases get the
        // clip and size passed here.
        CommunityImage(
            community.effectiveBannerMedia,
            Modifier
                .clip(RoundedCornerShape(horizontalPadding))
                .size(Spacing.imageSize, Spacing.imageSize),
        )

        HorizontalSpacer()

        Column {
            CommunityName(community)

            VerticalSpacer()

            MemberCount(community)

            VerticalSpacer()

            val users = community.facepileUsers
            // The description is built from every facepile user, including those filtered out of
            // the drawn avatars below, so the text can name more people than there are pictures.
            val namesText = FacepileText.describe(users, TwitterUser::name)
            val avatarSize = AvatarSize.Small
            val borderColor = AppTheme.colors.border
            val borderWidth = 1.dp
            // Only users that have a profile image are drawn in the facepile.
            Facepile(
                users.filter { it.profileImageUrl != null },
                namesText,
                Modifier,
            ) { user ->
                UserImage(
                    user.profileImageUrl!!,
                    null,
                    Modifier.border(borderWidth, borderColor, UserAvatarShape.forUser(user)),
                    size = avatarSize,
                )
            }
        }
    }
}

@Composable
private fun CommunityImage(
    image: MediaEntity?,
    modifier: Modifier = Modifier,
) {
    // Both branches use the same clipped, sized modifier, so a row keeps its layout whether or not
    // a banner exists.
    if (image != null) {
        TwitterFrescoImage(
            image.url,
            modifier,
            ImageSubgraph.get().requestOptionsFactory.create(),
            { setScaleType(ImageDecoder.ScaleType.FILL_CROP) },
        )
    } else {
        Box(modifier.background(overlayColor))
    }
}
