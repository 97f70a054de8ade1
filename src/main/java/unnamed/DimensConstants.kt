/*
 * Holds shared dp sizes; only oneDp is visible outside the object.
 */
package unnamed

import androidx.compose.ui.unit.dp

object DimensConstants {
    private val ZERO_DP = 0.dp
    val oneDp = 1.dp
    private val TWO_DP = 2.dp
    private val FOUR_DP = 4.dp
}
