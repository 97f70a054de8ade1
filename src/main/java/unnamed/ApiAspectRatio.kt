/*
 * Holds an aspect ratio as two integers, with the denominator declared before the numerator.
 */
package unnamed

data class ApiAspectRatio(
    val denominator: Int,
    val numerator: Int
)
