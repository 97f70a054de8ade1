package unnamed

import android.graphics.Rect

/**
 * Captures a [SemanticsNode] along with its adjusted bounds.
 *
 * @param semanticsNode The original [SemanticsNode].
 * @param adjustedBounds The [SemanticsNode]'s adjusted bounds.
 */
class AdjustedSemanticsNode(
    val semanticsNode: SemanticsNode,
    val adjustedBounds: Rect
)
