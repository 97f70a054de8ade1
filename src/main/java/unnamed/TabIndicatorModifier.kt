/*
 * Builds a tab indicator modifier that slides and resizes between tabs while the pager scrolls.
 * The indicator's left edge and width are interpolated from the current tab toward the target tab,
 * or taken from the current tab alone when no target tab exists.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabPosition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.lerp

fun Modifier.tabIndicatorModifier(pagerState: SettingsState, tabPositions: List<TabPosition>): Modifier = composed {
    // With no pages, the layout modifiers are skipped entirely.
    if (pagerState.pageCount == 0) {
        return@composed this
    }
    // The page index is clamped to the last tab, so having more pages than tabs cannot index out
    // of range.
    val currentTab = tabPositions[Math.min(tabPositions.lastIndex, pagerState.currentPage)]
    val targetPage = pagerState.targetPage
    val targetTab = tabPositions.getOrNull(targetPage)
    val indicatorOffset: Dp
    val indicatorWidth: Dp
    if (targetTab != null) {
        // Interpolate between the current and the target tab, spread over the pages in between
        val distance = Math.abs(targetPage - pagerState.currentPage)
        // Worked example: current page 1, target page 3, offset 0.5 gives a distance of 2 and a
        // fraction of 0.25.
        val fraction = Math.abs(pagerState.currentPageOffset / Math.max(distance, 1))
        indicatorOffset = lerp(currentTab.left, targetTab.left, fraction)
        indicatorWidth = Dp(Math.abs(lerp(currentTab.width, targetTab.width, fraction).value))
    } else {
        // A target page beyond the tab list leaves the indicator on the current tab.
        indicatorOffset = currentTab.left
        indicatorWidth = currentTab.width
    }
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(indicatorWidth)
}
