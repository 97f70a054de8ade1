package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * Normalizes raw audio levels to values we can comfortably adapt for UI/UX.
 *
 * Given an audio level reported from WebRTC, returns a value in the range [0.0, 1.0].
 *
 * For example an input of 3500 will output 0.5.
 *
 * normalize(500) -> 0.0
 * normalize(6500) -> 1.0
 */
internal object AudioLevelNormalizer {
    fun normalize(audioLevelFromWebRtc: Float): Float {
        // We'll only interpret audio from the lowest to highest mic levels we care about.
        val lowestMicLevel = 500
        val highestMicLevel = 6500

        // Turn the level seen via webrtc into a value from 0-1 we can use for UI
        val clampedValue = min(max(audioLevelFromWebRtc, lowestMicLevel.toFloat()), highestMicLevel.toFloat())
        // This is a linear map over a range 6000 wide: 3500 gives 3000 / 6000 = 0.5. A NaN level
        // stays NaN, because min and max pass it through.
        return (clampedValue - lowestMicLevel) / (highestMicLevel - lowestMicLevel)
    }
}
