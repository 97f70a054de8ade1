package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

object IndicatorStateFactory {
    @Composable
    fun createIndicatorState(
        distance: Float,
        threshold: Float,
        offset: Int
    ): GestureOffsetState {

        // Pull fraction relative to the threshold, capped at 1
        val normalizedProgress = min(1f, distance / threshold)

        // Stays 0 until 40% of the threshold, then rises linearly to 1 at the threshold. For
        // example, a progress of 0.7 gives 0.3 * 5/3 = 0.5.
        val easedProgress = max(normalizedProgress - 0.4f, 0.0f) * 5 / 3

        // Amount pulled beyond the threshold, clamped to 2 * threshold, scaled down to 0..0.5
        val excess = max(0f, min(abs(distance) - threshold, threshold * 2) / threshold) / 4

        // excess is in 0..0.5, so this rises from 0 to 0.5. For example, excess 0.25 gives (0.25 -
        // 0.0625) * 2 = 0.375.
        val quadraticEase = (excess - excess.pow(2)) * 2

        // The offset is added and removed again, so it does not change the result
        val totalOffset = (threshold * normalizedProgress + threshold * quadraticEase * 2).toInt() + offset - offset

        val innerRadiusFactor = 0.8f
        val topOffset = (easedProgress * innerRadiusFactor).coerceAtMost(innerRadiusFactor)

        // Ranges from -0.125 at rest to 0.075 at the threshold. A further pull beyond the
        // threshold adds up to 0.5.
        val combinedProgress = (
            0.4f * easedProgress + -0.25f +
            quadraticEase * 2
        ) * 0.5f
        val rightOffset = combinedProgress

        val bottomOffset = min(1f, easedProgress)

        return remember { GestureOffsetState() }.apply {
            index = totalOffset
            leftOffset = 0f
            this.topOffset = topOffset
            this.rightOffset = rightOffset
            this.bottomOffset = bottomOffset
        }
    }
}
