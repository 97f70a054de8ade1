/*
 * Turns an overflow amount into a sine-shaped resistance offset, with a separate factor for each
 * sign.
 */
package unnamed

import kotlin.math.PI
import kotlin.math.sin

data class ResistanceConfig(
    private val basis: Float,
    private val factorAtMin: Float,
    private val factorAtMax: Float
) {

    fun computeResistance(overflow: Float): Float {
        val factor = if (overflow < 0) factorAtMin else factorAtMax
        if (factor == 0f) {
            return 0f
        }

        val x = overflow / basis
        val xc = x.coerceIn(-1f, 1f)

        // For example, basis 100, factor 2 and overflow 50 give x 0.5, and 50·sin(π/4) is about
        // 35.4.
        return basis / factor * sin(xc * PI.toFloat() / 2)
    }
}
