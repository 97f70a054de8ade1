/*
 * Float helpers: one turns a comparison into a ComparisonResult, the other maps a value onto the
 * zero to one span between two bounds.
 */
package unnamed

fun Float.compareTo(float: Float): ComparisonResult {
    // Inside the extension this call resolves to Float's own member compareTo, which returns an
    // Int whose sign is mapped below.
    val returnVal = compareTo(float)
            return when {
                returnVal < 0 -> ComparisonResult.LESS_THAN
                returnVal > 0 -> ComparisonResult.GREATER_THAN
                else -> ComparisonResult.EQUAL
            }
        }
fun Float.normalizeInRange(minimumValue: Float, maximumValue: Float): Float {
    // Example: 15 between 10 and 20 gives (15 - 10) / 10 = 0.5; equal bounds divide by zero and
    // give NaN or infinity instead of throwing.
    return (RangeUtils.clamp(this, minimumValue, maximumValue) - minimumValue) / (maximumValue - minimumValue)
        }
