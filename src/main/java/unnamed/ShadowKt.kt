package unnamed

import kotlin.math.ln

val colorProvider: wqt<v8f> = l47.d { vod.a }
val elevationProvider: wqt<eje> = l47.c { eje(0f) }

// The overlay alpha grows with the logarithm of the elevation.
fun createShadow(color: Long, elevation: Float, composer: xu6, changed: Int): Long {
    // Elevation 0 gives 0.02; elevation e−1 gives ln(e)=1, so 0.065.
    val elevationFraction = (2.0f + 4.5f * ln(elevation + 1)) / 100f
    return xu5.k(wv5.b(color, composer, changed and 0xe), elevationFraction, 0.0f, 0.0f, 0.0f, 14, null)
}
