/*
 * Renders a horizontal carousel of community cards fed by a view model. CommunitiesCarousel reads
 * the communities list from the model as state and, for as long as the model and coroutine scope
 * stay the same, subscribes to the model's effect stream, handing each carousel effect to a
 * navigator-backed handler on a coroutine. The list goes through RenderCommunityList into
 * RenderLazyRow, which shows three placeholder cards for an empty list, otherwise one card per
 * community plus a trailing more button once there are ten or more. Card and button clicks call
 * back into a view model that RenderLazyRow looks up itself through the same registry key, since
 * no model is passed down to it.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.twitter.communities.carousel.CommunitiesCarouselViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

/**
 * Composable for rendering a [CommunityThemeResponse] list.
 */
@Composable
private fun RenderCommunityList(
    communities: List<CommunityThemeResponse>
) {
    Column(modifier = Modifier) {
        // The list state is remembered here, so the scroll position survives recomposition of this
        // composable.
        RenderLazyRow(
            communities = communities,
            state = rememberLazyListState(),
        )
        // A half-dp line is drawn under the row, spanning the column's width.
        Divider(
            modifier = Modifier.height(0.5.dp),
            color = ThemeResolver.colors.divider,
        )
    }
}

/**
 * Wrapping composable for showing a list of [CommunityThemeResponse].
 */
@Composable
fun CommunitiesCarousel(
    model: CommunitiesCarouselViewModel = requireViewModel(
        LocalViewModelRegistry.current.viewModels()
            .get(ViewModelKey.Typed(ViewModelTypeKey(CommunitiesCarouselViewModel::class.java, "")))
    ) as CommunitiesCarouselViewModel,
    navigator: Navigator<*> = viewSubgraph<DefaultViewSubgraph>().navigator,
) {
    // Read through a State delegate, so a new list from the model recomposes the carousel.
    val communities by model.collectProperty(CommunitiesCarouselViewCommunities::communities)
    // Keyed on the navigator, so a new handler is built only when the navigator changes.
    val effectHandler = remember(navigator) { CommunitiesEffectHandler(navigator) }

    // Wire up effect handling.
    val onEffect: suspend (Any) -> Unit = { effect ->
        effectHandler.handle(effect)
    }
    // This scope is bound to the composition, so coroutines launched for effects are cancelled
    // when the carousel leaves the screen.
    val scope = rememberCoroutineScope()
    // Keyed on model and scope: if either changes, the old subscription is disposed before a new
    // one starts, so effects are never handled twice.
    DisposableEffect(model, scope) {
        // Only CommunitiesCarouselEffect values get through, and any other effect type is dropped;
        // the Rx callback cannot suspend, so each effect is launched onto the scope to reach the
        // suspending handler.
        val disposable = model.effects.ofType(CommunitiesCarouselEffect::class.java)
            .subscribeBy(
                onError = effectErrorHandler(),
                onNext = { effect ->
                    scope.launch {
                        onEffect(effect)
                    }
                },
            )
        onDispose {
            // Without this the subscription would outlive the composable and keep invoking the
            // handler.
            disposable.dispose()
        }
    }

    RenderCommunityList(
        communities = communities,
    )
}

/**
 * Composable for rendering a single [CommunityThemeResponse].
 */
@Composable
private fun RenderCommunityItem(
    communityTheme: CommunityThemeResponse,
    onClick: () -> Unit,
) = ProvideBceMetadata(
    ImpressionEvent("community_item", CommunityMetadata(communityTheme.restId))
) {
    // The click interaction is emitted before onClick runs, inside the impression metadata scope
    // keyed by the community's restId.
    val renderer = ComposeFlowFactory.createFlow()
    // Clip comes before clickable so the touch area and ripple follow the rounded corners, and the
    // border is drawn last on top of the content.
    Column(
        modifier = Modifier
            .size(
                dimensionResource(R.dimen.community_card_width),
                dimensionResource(R.dimen.community_card_height),
            )
            .clip(RoundedCornerShape(rowSpacing))
            .clickable {
                renderer.emit(ClickInteraction)
                onClick()
            }
            .border(1.dp, dividerColor, RoundedCornerShape(rowSpacing)),
    ) {
        // Banner and name band both take the card width, stacked top to bottom.
        RenderBanner(
            mediaEntity = communityTheme.effectiveBannerMedia,
            modifier = Modifier.size(
                dimensionResource(R.dimen.community_card_width),
                dimensionResource(R.dimen.community_banner_height),
            ),
        )
        RenderName(
            communityTheme = communityTheme,
            modifier = Modifier.size(
                dimensionResource(R.dimen.community_card_width),
                dimensionResource(R.dimen.community_name_height),
            ),
        )
    }
}

/**
 * Composable that contains a list of [CommunityThemeResponse]s.
 */
@Composable
private fun RenderLazyRow(
    communities: List<CommunityThemeResponse>,
    state: LazyListState,
    model: CommunitiesCarouselViewModel = requireViewModel(
        LocalViewModelRegistry.current.viewModels()
            .get(ViewModelKey.Typed(ViewModelTypeKey(CommunitiesCarouselViewModel::class.java, "")))
    ) as CommunitiesCarouselViewModel,
) {
    LazyRow(
        state = state,
        contentPadding = PaddingValues(Spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // With an empty list the row shows exactly three placeholder cards and no more button.
        if (communities.isEmpty()) {
            // Placeholder cards while there is nothing to show.
            items(3) {
                RenderDivider()
            }
        } else {
            // No item key is given, so cards are matched by position when the list changes.
            items(communities) { community ->
                RenderCommunityItem(
                    communityTheme = community,
                    onClick = {
                        model.selectCommunity(community)
                    },
                )
            }
            // Nine communities show no button, while ten or more add one after the last card.
            if (communities.size >= 10) {
                item {
                    // The bound reference calls onMyCommunitiesClicked on the same model used for
                    // selection.
                    RenderMoreButton(onClick = model::onMyCommunitiesClicked)
                }
            }
        }
    }
}

/**
 * Composable that renders the top-most components of a [CommunityThemeResponse]
 * or a placeholder if there is no banner image.
 */
@Composable
private fun RenderBanner(
    mediaEntity: MediaEntity?,
    modifier: Modifier = Modifier,
) {
    // Without banner media a tinted spacer of the same size keeps the card layout unchanged.
    if (mediaEntity != null) {
        // FILL_CROP makes the image fill the whole banner box, cropping whatever overflows.
        TwitterFrescoImage(
            mediaEntity.url,
            modifier,
            ApplicationObjectGraph.get().imageComponent().imageVariant(),
            { setScaleType(ImageDecoder.ScaleType.FILL_CROP) },
        )
    } else {
        Spacer(
            modifier = modifier.background(backgroundColor)
        )
    }
}

/**
 * Composable that renders the name of the community.
 */
@Composable
private fun RenderName(
    communityTheme: CommunityThemeResponse,
    modifier: Modifier = Modifier,
) {
    // The band's color comes from the community's color scheme, so each community gets its own
    // band color.
    Box(
        modifier = modifier.background(
            colorResource(CommunityColorScheme.from(communityTheme).colorRes)
        )
    ) {
        // White bold text on one line, ellipsized when the name is wider than the card.
        Text(
            text = communityTheme.name,
            modifier = Modifier
                .padding(horizontal = Spacing.small)
                .align(Alignment.CenterStart),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeResolver.typography.headline,
        )
    }
}

/**
 * Composable that renders an empty placeholder card.
 */
@Composable
private fun RenderDivider() {
    // Uses the card dimensions, corner radius, fill and border, so a placeholder matches a real
    // card without banner media.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(rowSpacing))
            .size(
                dimensionResource(R.dimen.community_card_width),
                dimensionResource(R.dimen.community_card_height),
            )
            .background(backgroundColor)
            .border(1.dp, dividerColor, RoundedCornerShape(rowSpacing))
    )
}

/**
 * Composable that renders a button to navigate to the "more" communities.
 */
@Composable
private fun RenderMoreButton(
    onClick: () -> Unit,
) = ProvideLabeledBceMetadata("more_communities") {
    // Same click pattern as the community cards: interaction emitted first, then the callback.
    val renderer = ComposeFlowFactory.createFlow()
    Box(
        modifier = Modifier.size(
            dimensionResource(R.dimen.more_communities_button_width),
            dimensionResource(R.dimen.community_card_height),
        )
    ) {
        // The 50dp circle is centered in a box as tall as a card, so it lines up with the cards;
        // clipping before clickable keeps the tap area circular.
        Image(
            painter = painterResource(Icons.moreCommunities.drawableRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .clip(CircleShape)
                .clickable {
                    renderer.emit(ClickInteraction)
                    onClick()
                }
                .size(50.dp, 50.dp)
                .border(1.dp, ThemeColors.accent, CircleShape),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(ThemeColors.accent),
        )
    }
}

/**
 * A translucent fill at 15% alpha, shared by placeholder cards and banners without media.
 */
private val backgroundColor = ThemeColors.fill.copy(alpha = 0.15f)
/**
 * Used as the corner radius of cards and placeholders; the gap between row items is the separate
 * 12.dp literal in RenderLazyRow.
 */
private val rowSpacing = 12.dp
private val dividerColor = ThemeColors.outline.copy(alpha = 0.1f)
