// Stand-in for Accompanist's pager (com.google.accompanist:accompanist-pager, AAR only): PagerState and HorizontalPager hand on to Compose foundation's pager, and pagerTabIndicatorOffset moves a tab indicator with the pages.
package com.google.accompanist.pager

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.lerp
import androidx.compose.foundation.pager.HorizontalPager as FoundationHorizontalPager
import androidx.compose.foundation.pager.PagerState as FoundationPagerState

@RequiresOptIn(message = "Accompanist Pager is experimental.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalPagerApi

/** The pager's page and scroll; the page count is the one that HorizontalPager was given. */
@ExperimentalPagerApi
class PagerState(currentPage: Int = 0) {
    /**
     * Internal, and 0 until HorizontalPager sets it, whereas Accompanist's PagerState exposes
     * pageCount publicly.
     */
    internal var pageCount by mutableIntStateOf(0)
    internal val pages: FoundationPagerState = FoundationPagerState(currentPage) { pageCount }

    val currentPage: Int get() = pages.currentPage

    val currentPageOffset: Float get() = pages.currentPageOffsetFraction

    suspend fun animateScrollToPage(page: Int) = pages.animateScrollToPage(page)

    suspend fun scrollToPage(page: Int) = pages.scrollToPage(page)
}

@ExperimentalPagerApi
@Composable
fun rememberPagerState(initialPage: Int = 0): PagerState = rememberSaveable(
    saver = androidx.compose.runtime.saveable.Saver<PagerState, Int>({ it.currentPage }, { PagerState(it) })
) { PagerState(initialPage) }

/**
 * Accompanist's PagerScope also offers currentPageOffset; this stub's has currentPage only.
 */
@ExperimentalPagerApi
interface PagerScope {
    val currentPage: Int
}

@ExperimentalPagerApi
@Composable
fun HorizontalPager(
    count: Int,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(),
    content: @Composable PagerScope.(page: Int) -> Unit,
) {
    state.pageCount = count
    val scope = object : PagerScope {
        override val currentPage: Int get() = state.currentPage
    }
    FoundationHorizontalPager(state = state.pages, modifier = modifier) { page -> scope.content(page) }
}

/** Places the indicator under the current page's tab, sliding toward the next tab as the pages scroll. */
@ExperimentalPagerApi
fun Modifier.pagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
    pageIndexMapping: (Int) -> Int = { it },
): Modifier = layout { measurable, constraints ->
    if (tabPositions.isEmpty()) {
        layout(constraints.maxWidth, 0) {}
    } else {
        val current = tabPositions[pageIndexMapping(pagerState.currentPage).coerceIn(tabPositions.indices)]
        val fraction = pagerState.currentPageOffset
        val next = tabPositions.getOrNull(
            pageIndexMapping(pagerState.currentPage + if (fraction < 0) -1 else 1)
        ) ?: current
        val t = kotlin.math.abs(fraction)
        val width = lerp(current.width, next.width, t).roundToPx()
        val left = lerp(current.left, next.left, t).roundToPx()
        val placeable = measurable.measure(Constraints(width, width, 0, constraints.maxHeight))
        layout(constraints.maxWidth, maxOf(placeable.height, constraints.minHeight)) {
            placeable.placeRelative(left, maxOf(constraints.minHeight - placeable.height, 0))
        }
    }
}
