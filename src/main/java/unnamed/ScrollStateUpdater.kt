/*
 * Reports scroll changes of one semantics node to accessibility services. Each invoke compares the
 * node's current horizontal and vertical positions with the values saved on the previous run. If
 * either has moved, it sends a subtree content-change event followed by a scroll event carrying
 * the positions and maxima. It then saves the current positions for the next comparison.
 */
package unnamed

import android.os.Build
import android.view.accessibility.AccessibilityEvent

internal class ScrollStateUpdater(
        private val scrollState: SemanticsScrollState,
        private val owner: ComposeAccessibilityDelegate
) : Function0<Unit> {
    override fun invoke() {
        val horizontal = scrollState.horizontalScrollAxisRange
        val vertical = scrollState.verticalScrollAxisRange

        val oldXValue = scrollState.oldXValue
        val oldYValue = scrollState.oldYValue

        // A delta is computed only when both the axis range and a saved previous value exist. On
        // the first run the old value is null, so the delta is 0 and no event is sent; that run
        // only stores the baseline.
        val deltaX = if (horizontal != null && oldXValue != null) {
            horizontal.currentValue().invoke() - oldXValue
        } else {
            0f
        }

        val deltaY = if (vertical != null && oldYValue != null) {
            vertical.currentValue().invoke() - oldYValue
        } else {
            0f
        }

        // For example, if the old Y is 100 and the current Y is 160, deltaY is 60 and the events
        // are sent; if neither axis moved, nothing is dispatched.
        if (deltaX != 0f || deltaY != 0f) {
            // Events are addressed by the virtual view ID that the delegate maps from the
            // semantics node ID, not by the node ID itself.
            val resolvedId = owner.toVirtualViewId(scrollState.semanticsNodeId)
            owner.sendEvent(
                    resolvedId,
                    AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED,
                    AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            )
            val accessibilityEvent =
                    owner.createEvent(resolvedId, AccessibilityEvent.TYPE_VIEW_SCROLLED)
            horizontal?.let {
                accessibilityEvent.scrollX = it.currentValue().invoke().toInt()
                accessibilityEvent.maxScrollX = it.maxValue().invoke().toInt()
            }
            vertical?.let {
                accessibilityEvent.scrollY = it.currentValue().invoke().toInt()
                accessibilityEvent.maxScrollY = it.maxValue().invoke().toInt()
            }
            // 28+ offers the option to set the scrollDeltaX and scrollDeltaY value
            if (Build.VERSION.SDK_INT >= 28) {
                ComposeAccessibilityDelegate.ScrollEventHelper.setScrollDeltas(
                        accessibilityEvent, deltaX.toInt(), deltaY.toInt())
            }
            owner.dispatchEvent(accessibilityEvent)
        }
        // Saved on every run, even when no event was sent, so each delta covers only the change
        // since the previous invoke.
        horizontal?.let { scrollState.oldXValue = it.currentValue().invoke() }
        vertical?.let { scrollState.oldYValue = it.currentValue().invoke() }
    }
}
