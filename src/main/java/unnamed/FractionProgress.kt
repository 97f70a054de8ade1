/*
 * Exposes read-only progress as a completion flag and a fractional value.
 */
package unnamed

interface FractionProgress {
    val isComplete: Boolean
    val fraction: Float
}
