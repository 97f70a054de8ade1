/*
 * Holds fixed defaults for a voice avatar drawn from circles: their count, opacity, scale range,
 * random noise, drawable, and expand and shrink durations.
 */
package unnamed

internal data class VoiceAvatarConfig(
    val numCircles: Int = 20,
    val circleOpacity: Float = 1f,
    val circleMinScale: Float = 0.05f,
    val circleMaxScale: Float = 0.5f,
    val circleRandomNoise: Float = 0.2f,
    val circleRandomProportion: Float = 0.1f,
    val circleDrawableRes: Int = DrawableResources.voice_avatar_circle,
    val expandDuration: Long = 100,
    val shrinkDuration: Long = 800
) {
    companion object
}
