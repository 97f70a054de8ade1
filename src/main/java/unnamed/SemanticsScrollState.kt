/*
 * Holds a node's previous scroll offsets and axis ranges, and counts as valid only while the
 * shared allScopes list still contains it.
 */
package unnamed

import androidx.compose.ui.semantics.ScrollAxisRange

class SemanticsScrollState(
    val semanticsNodeId: Int,
    private val allScopes: List<SemanticsScrollState>,

    var oldXValue: Float?,
    var oldYValue: Float?,

    var horizontalScrollAxisRange: ScrollAxisRange?,
    var verticalScrollAxisRange: ScrollAxisRange?
) : Validatable {

    override val isValid: Boolean
        get() = allScopes.contains(this)
}
