/*
 * Converts colours in place between CIE XYZ and CIE L*a*b*, normalising by ReferenceWhite.xyz()
 * and using the standard piecewise cube-root function. Both directions overwrite and return the
 * caller's array. L is clamped to 0..100 and a and b to -128..128, the same bounds that
 * getMinValue and getMaxValue report for component 0 and for the other components.
 */
package unnamed

class CieLabColorSpace(name: String, id: Int) : ColorSpace2(name, ColorSpaceModel.lab(), id) {
    override fun fromXyz(v: FloatArray): FloatArray {
        val x = (v[0] / ReferenceWhite.xyz()[0])
        val y = (v[1] / ReferenceWhite.xyz()[1])
        val z = (v[2] / ReferenceWhite.xyz()[2])

        val rx: Float
        val ry: Float
        val rz: Float

        // The threshold is (6/29)^3; below it, the linear segment 7.787x + 16/116 replaces the
        // cube root, which is infinitely steep at zero.
        if (x > 0.008856452f) {
            val exponent: Float = 1f / 3f
            rx = Math.pow(x.toDouble(), exponent.toDouble()).toFloat()
        } else {
            rx = (7.787037f * x) + 16.0f / 116.0f
        }
        if (y > 0.008856452f) {
            val exponent: Float = 1f / 3f
            ry = Math.pow(y.toDouble(), exponent.toDouble()).toFloat()
        } else {
            ry = (7.787037f * y) + 16.0f / 116.0f
        }
        if (z > 0.008856452f) {
            val exponent: Float = 1f / 3f
            rz = Math.pow(z.toDouble(), exponent.toDouble()).toFloat()
        } else {
            rz = (7.787037f * z) + 16.0f / 116.0f
        }

        // At the white point x=y=z=1, each root is 1, so a=b=0 and L=116-16=100.
        val a = 500.0f * (rx - ry)
        val b = 200.0f * (ry - rz)

        val l = 116.0f * ry - 16.0f

        v[0] = l.coerceIn(0.0f, 100.0f)
        v[1] = a.coerceIn(-128.0f, 128.0f)
        v[2] = b.coerceIn(-128.0f, 128.0f)
        return v
    }

    override fun getMinValue(component: Int): Float {
        return if (component == 0) 0.0f else -128.0f
    }

    override fun getMaxValue(component: Int): Float {
        return if (component == 0) 100.0f else 128.0f
    }

    override fun toXyz(v: FloatArray): FloatArray {
        // The input is clamped in place before conversion, so out-of-range values in the caller's
        // array are changed even before XYZ is written.
        v[0] = v[0].coerceIn(0.0f, 100.0f)
        v[1] = v[1].coerceIn(-128.0f, 128.0f)
        v[2] = v[2].coerceIn(-128.0f, 128.0f)

        val fy = (v[0] + 16.0f) / 116.0f
        val fx = fy + (v[1] * 0.002f)
        val fz = fy - (v[2] * 0.005f)
        val f2x = fx * fx * fx
        val f2y = fy * fy * fy
        val f2z = fz * fz * fz

        // 0.20689656 is 6/29, the inverse of the forward threshold; below it, the linear segment
        // is undone by the factor 3*(6/29)^2 ≈ 0.1284.
        val rx = if (fx > 0.20689656f) f2x else ((fx - 16.0f / 116.0f) * 0.12841855f)
        val ry = if (fy > 0.20689656f) f2y else ((fy - 16.0f / 116.0f) * 0.12841855f)
        val rz = if (fz > 0.20689656f) f2z else ((fz - 16.0f / 116.0f) * 0.12841855f)

        v[0] = rx * ReferenceWhite.xyz()[0]
        v[1] = ry * ReferenceWhite.xyz()[1]
        v[2] = rz * ReferenceWhite.xyz()[2]
        return v
    }

    companion object {
    }
}
