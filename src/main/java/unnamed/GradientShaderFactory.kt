/*
 * Builds an Android Shader by passing every argument unchanged to createLinearGradient; colorStops
 * may be null.
 */
package unnamed

import android.graphics.Shader

fun createShader(
    from: Long,
    to: Long,
    colors: List<ColorValue>,
    colorStops: List<Float>?,
    tileMode: Int
): Shader {
    return createLinearGradient(
        from,
        to,
        colors,
        colorStops,
        tileMode
    )
}
