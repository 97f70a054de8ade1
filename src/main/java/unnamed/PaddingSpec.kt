/*
 * Edge padding where only start and end depend on the layout direction.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection as jll

interface PaddingSpec {
    fun getTop(): Float
    fun getStart(layoutDirection: jll): Float
    fun getEnd(layoutDirection: jll): Float
    fun getBottom(): Float
}
