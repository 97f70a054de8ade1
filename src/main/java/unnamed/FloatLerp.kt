/*
 * Passes the same arguments to lerpFloat and wraps the result with FloatValue.of.
 */
package unnamed

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return FloatValue.of(lerpFloat(start, stop, fraction))
}
