/*
 * Exposes the whole text of one view to accessibility services as a single virtual view with id 0.
 * It has no node when the text is empty, reports every touch point as that node, and handles no
 * actions.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class TextContainerAccessibilityHelper(
    private val textContainerView: View,
    private val textContent: CharSequence,
) : VirtualViewAccessibilityHelper(textContainerView) {

    /**
     * Every point maps to id 0, even when there is no text and no node is listed.
     */
    override fun getVirtualViewAt(x: Float, y: Float) =
        0

    override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
        if (textContent.isNotEmpty()) {
            virtualViewIds
                .add(0)
        }
    }

    override fun performVirtualViewAction(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?,
    ) =
        false

    /**
     * Uses the visible part of the view as bounds; when no part is visible, it uses a 1×1
     * rectangle at the origin instead.
     */
    override fun populateNode(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
        Rect().also { bounds ->
            if (textContainerView
                    .getLocalVisibleRect(bounds)
            ) {
                node
                    .setBoundsInParent(bounds)
            } else {
                node
                    .setBoundsInParent(
                        Rect(
                            0,
                            0,
                            1,
                            1,
                        ),
                    )
            }
            node
                .setText(textContent)
        }
    }
}
