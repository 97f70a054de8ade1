// Stand-in for Accompanist's swipe-to-refresh (com.google.accompanist:accompanist-swiperefresh, AAR only), on the project's own SwipeRefreshState: a downward drag at the top of the content moves the indicator, and letting go past the trigger distance calls onRefresh.
package com.google.accompanist.swiperefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import unnamed.SwipeRefreshState

@Composable
fun rememberSwipeRefreshState(isRefreshing: Boolean): SwipeRefreshState =
    remember { SwipeRefreshState(isRefreshing) }.apply { this.isRefreshing = isRefreshing }

@Composable
fun SwipeRefresh(
    state: SwipeRefreshState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    swipeEnabled: Boolean = true,
    refreshTriggerDistance: Dp = 80.dp,
    indicator: @Composable (state: SwipeRefreshState, refreshTrigger: Dp) -> Unit = { s, trigger ->
        SwipeRefreshIndicator(s, trigger)
    },
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val updatedOnRefresh = rememberUpdatedState(onRefresh)
    val triggerPx = with(LocalDensity.current) { refreshTriggerDistance.toPx() }
    // A refresh that ends sends the indicator back; one that starts holds it at the trigger distance.
    LaunchedEffect(state.isSwipeInProgress, state.isRefreshing) {
        if (!state.isSwipeInProgress) state.animateOffsetTo(if (state.isRefreshing) triggerPx else 0f)
    }
    val connection = remember(state, scope, triggerPx, swipeEnabled) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = when {
                !swipeEnabled || state.isRefreshing -> Offset.Zero
                // An upward drag first takes back the indicator's own offset.
                available.y < 0 && state.indicatorOffset > 0f -> pull(available.y)
                else -> Offset.Zero
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (swipeEnabled && !state.isRefreshing && source == NestedScrollSource.UserInput && available.y > 0) {
                    pull(available.y)
                } else Offset.Zero

            private fun pull(dy: Float): Offset {
                val delta = (state.indicatorOffset + dy / 2).coerceAtLeast(0f) - state.indicatorOffset
                state.isSwipeInProgress = true
                scope.launch { state.dispatchScrollDelta(delta) }
                return Offset(0f, dy)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                if (!state.isSwipeInProgress) return Velocity.Zero
                if (state.indicatorOffset >= triggerPx) updatedOnRefresh.value()
                state.isSwipeInProgress = false
                return Velocity.Zero
            }
        }
    }
    Box(modifier.nestedScroll(connection)) {
        content()
        // Accompanist's SwipeRefresh takes indicatorAlignment and indicatorPadding parameters;
        // this stub always puts the indicator at the top center, which is Accompanist's default
        // alignment.
        Box(Modifier.align(Alignment.TopCenter)) { indicator(state, refreshTriggerDistance) }
    }
}

/** The indicator follows the drag offset and spins while refreshing; drawing it is the renderer's work. */
@Composable
fun SwipeRefreshIndicator(state: SwipeRefreshState, refreshTriggerDistance: Dp) {
    if (state.isRefreshing || state.indicatorOffset > 0f) {
        // Accompanist's indicator draws its own spinner with an arrow, with options to scale and
        // fade it as it is pulled; this stub shows a plain CircularProgressIndicator moved down by
        // the offset.
        CircularProgressIndicator(Modifier.offset { IntOffset(0, state.indicatorOffset.roundToInt()) })
    }
}
