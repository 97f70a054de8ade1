/*
 * Formats a count as a short localized string. The count is sorted by magnitude into units,
 * thousands, millions or billions and divided down to that unit. The result is cut, not rounded,
 * to one decimal place. It is then passed to a string resource chosen by both the magnitude and
 * the Placement value, and that resource decides how the number is laid out.
 */
package unnamed

import android.content.Context
import kotlin.math.floor
import kotlin.math.pow

object AbbreviatedCountFormatter {

    enum class Placement {
        AT_START, AT_END
    }

    fun formatCount(context: Context, quantity: Int, plus: Placement = Placement.AT_START): String {
        val formatRes: Int
        val denominated: Float
        when {
            // Negative counts also land in this branch, since only the upper bound is checked.
            quantity < 1_000 -> {
                formatRes = when (plus) {
                    Placement.AT_START -> R.string.short_start
                    Placement.AT_END -> R.string.short_end
                }.exhaustive
                denominated = quantity.toFloat()
            }
            quantity < 1_000_000 -> {
                formatRes = when (plus) {
                    Placement.AT_START -> R.string.thousand_start
                    Placement.AT_END -> R.string.thousand_end
                }.exhaustive
                // Example: 12,345 becomes 12.345f, which truncate cuts to 12.3.
                denominated = quantity.toFloat() / 1_000
            }
            quantity < 1_000_000_000 -> {
                formatRes = when (plus) {
                    Placement.AT_START -> R.string.million_start
                    Placement.AT_END -> R.string.million_end
                }.exhaustive
                denominated = quantity.toFloat() / 1_000_000
            }
            else -> {
                formatRes = when (plus) {
                    Placement.AT_START -> R.string.billion_start
                    Placement.AT_END -> R.string.billion_end
                }.exhaustive
                denominated = quantity.toFloat() / 1_000_000_000
            }
        }
        return context.resources.getString(formatRes, denominated.truncate())
    }

    /**
     * Truncates a float to within a certain resolution (# of decimal places). Does not pad.
     */
    private fun Float.truncate(resolution: Int = 1): Float {
        // A resolution of zero or below returns the value unchanged, without scaling.
        if (resolution < 1) {
            return this
        } else {
            // The default resolution of 1 scales by 10: 12.345 becomes 123.45, floor gives 123,
            // and 123 / 10 gives 12.3. floor goes toward negative infinity, so -1.25 becomes -1.3.
            val exponent = 10.0.pow(resolution.toDouble()).toFloat()
            val originalExponent = this * exponent
            val roundedOriginal = floor(originalExponent)
            return (roundedOriginal / exponent)
        }
    }

}
