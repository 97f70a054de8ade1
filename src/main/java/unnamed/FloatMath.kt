/*
 * Rounds a Float up to the next whole number and returns it as an Int.
 */
package unnamed

import kotlin.math.ceil

inline fun Float.ceilToInt(): Int  {
    // Examples: 2.1f gives 3, and -2.7f gives -2; NaN becomes 0.
    return ceil(this).toInt()
}
