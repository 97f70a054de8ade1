/*
 * Contract for an overscroll effect that is told the content size, receives drag, scroll and fling
 * input, draws through a content scope, and is released.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.geometry.Offset

interface OverscrollEffect {

    fun setContentSize(size: Long, isContentScrolls: Boolean)

    fun dragBy(
        initialDragDelta: Long,
        overScrollDelta: Long,
        pointerPosition: Offset?,
        source: Int
    )

    fun fling(velocity: Long)

    /**
     * Takes a velocity before the fling and returns a Long value to the caller.
     */
    fun preFling(velocity: Long): Long

    fun scrollBy(
        scrollDelta: Long,
        pointerPosition: Offset?,
        source: Int
    ): Long

    fun attach(scope: ContentDrawScope)

    val isActive: Boolean

    /**
     * Called when the effect is no longer needed.
     */
    fun release()
}
