/*
 * Divides a span's length by 1000 and rounds up; a length of 1001 gives 2.
 */
package unnamed

import kotlin.math.ceil

fun TimeSpan.toSeconds() = ceil((end - start) / 1000.toDouble()).toLong()
