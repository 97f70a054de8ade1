/*
 * Blends two floats, with a UnitConverter receiver in scope.
 */
package unnamed

interface FloatInterpolator {
    fun UnitConverter.interpolate(fromValue: Float, toValue: Float): Float
}
