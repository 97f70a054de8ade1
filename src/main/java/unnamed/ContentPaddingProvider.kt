/*
 * Builds a PaddingValues with default insets of 6dp top, 12dp bottom and 8dp on each side. It is
 * remembered across recompositions, so a new object is made only when one of the four Dp arguments
 * changes.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ContentPaddingProvider {
    @Composable
    fun rememberPaddingValues(
        top: Dp = 6.dp,
        bottom: Dp = 12.dp,
        start: Dp = 8.dp,
        end: Dp = 8.dp
    ): PaddingValues {
        return remember(top, bottom, start, end) {
            PaddingValues(
                top = top,
                bottom = bottom,
                start = start,
                end = end
            )
        }
    }
}
