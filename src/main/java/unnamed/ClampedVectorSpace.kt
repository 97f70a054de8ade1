/*
 * Defines an XYZ-model color space whose three components each range from -2 to 2; both
 * conversions clamp the first three entries into that range in place and return the same array,
 * changing nothing else.
 */
package unnamed

class ClampedVectorSpace(name: String, id: Int) : ColorSpace2(name, ColorModelKind.xyz(), id) {
    override fun getMinValue(component: Int): Float {
        return -2.0f
    }

    override fun getMaxValue(component: Int): Float {
        return 2.0f
    }

    override fun toXyz(v: FloatArray): FloatArray {
        v[0] = v[0].coerceIn(-2.0f, 2.0f)
        v[1] = v[1].coerceIn(-2.0f, 2.0f)
        v[2] = v[2].coerceIn(-2.0f, 2.0f)
        return v
    }

    override fun fromXyz(v: FloatArray): FloatArray {
        v[0] = v[0].coerceIn(-2.0f, 2.0f)
        v[1] = v[1].coerceIn(-2.0f, 2.0f)
        v[2] = v[2].coerceIn(-2.0f, 2.0f)
        return v
    }
}
