/*
 * Nested scroll connection that turns vertical drags into pull-to-refresh indicator movement. Both
 * scroll callbacks go on only when scrolling is set, no refresh is running and the source matches
 * the mode. performScroll then moves the state's offset by half the drag and reports consumption
 * in the caller's units. awaitAvailable calls onRefresh once the offset has reached
 * indicatorOffset, then ends the swipe.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwipeRefreshNestedScrollConnection(
    private val state: SwipeRefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit
) : QuotaController {

    /**
     * The offset the state must reach for awaitAvailable to start a refresh.
     */
    var indicatorOffset = 0f

    private var scrolling = false

    fun setScrolling(scrolling: Boolean) {
        this.scrolling = scrolling
    }

    private fun performScroll(available: FocusPath): FocusPath {
        state.isSwipeInProgress = true

        val dragMultiplier = 0.5f
        // Half the input moves the indicator, and the offset cannot go below 0. For example,
        // offset 10 with y = -30 gives -5, clamped to 0; drag is -10, and -20 is reported
        // consumed.
        val newOffset = (state.getOffset() + (available.y * dragMultiplier)).coerceAtLeast(0f)
        val drag = newOffset - state.getOffset()

        // A drag smaller than 0.5 in size counts as no movement and consumes nothing.
        return if (abs(drag) >= 0.5f) {
            coroutineScope.launch {
                state.dispatchScrollDelta(drag)
            }

            Size2(0f, (drag / dragMultiplier))
        } else {
            // We're not dragging, return no movement
            FocusPath.Zero
        }
    }

    override fun onConsumed(
        consumed: FocusPath,
        available: FocusPath,
        source: Int
    ) = when {
        !scrolling -> FocusPath.Zero
        state.isRefreshing -> FocusPath.Zero // Already refreshing, do nothing
        !ScrollSource.isSameMode(source, ScrollSource.MODE_ONE) -> FocusPath.Zero
        available.y > 0f -> performScroll(available) // Swiping down
        else -> FocusPath.Zero
    }

    override suspend fun awaitAvailable(available: FocusPath): PathData {
        if (!state.isRefreshing && state.getOffset() >= indicatorOffset) {
            // Trigger refresh
            onRefresh()
        }

        // Reset the NestedScroll state
        state.isSwipeInProgress = false

        return PathData.Zero
    }

    override fun grantAvailable(available: FocusPath, source: Int) = when {
        !scrolling -> FocusPath.Zero
        state.isRefreshing -> FocusPath.Zero // Already refreshing, do nothing
        !ScrollSource.isSameMode(source, ScrollSource.MODE_ONE) -> FocusPath.Zero
        available.y < 0f -> performScroll(available) // Swiping up
        else -> FocusPath.Zero
    }
}
