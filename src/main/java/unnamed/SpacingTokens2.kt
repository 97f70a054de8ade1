/*
 * Seventeen dp spacing constants from 1dp to 80dp. The 72dp value is private, so only sixteen can
 * be used outside the object.
 */
package unnamed

import androidx.compose.ui.unit.dp

/**
 * Shared spacing values in dp.
 */
object SpacingTokens {
    val space1Dp = 1.dp
    val space2Dp = 2.dp
    val space4Dp = 4.dp
    val space8Dp = 8.dp
    val space12Dp = 12.dp
    val space16Dp = 16.dp
    val space20Dp = 20.dp
    val space24Dp = 24.dp
    val space28Dp = 28.dp
    val space32Dp = 32.dp
    val space36Dp = 36.dp
    val space40Dp = 40.dp
    val space48Dp = 48.dp
    val space56Dp = 56.dp
    val space64Dp = 64.dp
    private val space72Dp = 72.dp
    val space80Dp = 80.dp
}
