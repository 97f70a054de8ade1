package unnamed

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import kotlin.math.abs

/**
 * Hosts a [ContainerView] inside a [Box] with nested scroll interop, with [content] placed in the same box.
 *
 * @param modifier The modifier to be applied to this composable
 * @param dismissPolicy The policy set on the hosted view
 * @param content Child content placed in the same box as the view.
 */
@Composable
fun ViewContainer(
    modifier: Modifier = Modifier,
    dismissPolicy: DismissPolicy = DismissPolicy.defaultPolicy(),
    content: @Composable () -> Unit
) {
    // The view is remembered per context, so recomposition reuses one ContainerView, and a context
    // change builds a new one.
    val context = LocalContext.current
    val container = remember(context) { ContainerView(context) }
    // Runs on every recomposition, so a new dismissPolicy reaches the existing view without
    // recreating it.
    container.setDismissPolicy(dismissPolicy)

    // The connection is keyed on the container, so it is rebuilt only when the container is
    // replaced.
    Box(modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection(container))) {
        // The factory returns the remembered instance rather than creating a view.
        AndroidView(
            factory = { container },
            modifier = Modifier.matchParentSize()
        )
        // Allow the consumer of this API to stack custom layouts along the same z-index
        // as the android view
        content()
    }
}

@Composable
fun rememberNestedScrollInteropConnection(view: View = LocalView.current): NestedScrollConnection =
    remember(view) { NestedScrollFling(view) }

/**
 * Rebuilt whenever state or enabled changes, so the returned policy never holds a stale flag.
 */
@Composable
fun rememberSwipeToDismissState(state: IntScrollState, enabled: Boolean): DismissPolicy =
    remember(state, enabled) {
        object: DismissPolicy {
            override fun canDismissForward(direction: Boolean): Boolean =
                if (enabled) {
                    state.canDismiss(direction)
                } else {
                    false
                }

            override fun canDismissBackward(direction: Boolean): Boolean =
                if (enabled) {
                    state.canDismiss(direction)
                } else {
                    false
                }
        }
    }

/**
 * With value 0 and maxValue 100, true gives true and false gives false; at value 100 the results
 * swap.
 */
private fun IntScrollState.canDismiss(direction: Boolean): Boolean = if (direction) {
    value < maxValue
} else {
    value > 0
}

private fun computeConsumedOffset(consumed: IntArray, original: Offset): Offset {
    require(consumed.size == 2)
    // Reverse the consumed amounts and clamp them to the original offset
    val x = -1f * consumed[0]
    val y = -1f * consumed[1]
    val uX = if (original.x >= 0.0f) {
        x.coerceAtLeast(original.x)
    } else {
        x.coerceAtMost(original.x)
    }
    val uY = if (original.y >= 0.0f) {
        y.coerceAtLeast(original.y)
    } else {
        y.coerceAtMost(original.y)
    }

    return Offset(uX, uY)
}

// Bit 1 for a horizontal component, bit 2 for a vertical one
private fun Offset.scrollAxes(): Int {
    // Components under half a pixel do not count, so (0.3, 2.0) yields 2.
    var axes = if (abs(x) >= 0.5f) 1 else 0
    if (abs(y) >= 0.5f) {
        axes = axes or 2
    }
    return axes
}

/**
 * Drag maps to 0 and every other source maps to 1.
 */
private fun NestedScrollSource.toViewType(): Int =
    if (this != NestedScrollSource.Drag) 1 else 0
