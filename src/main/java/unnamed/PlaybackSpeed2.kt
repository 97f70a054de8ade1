/*
 * Lists fixed playback speeds from 0.25x to 2x in steps of 0.25, each holding its float
 * multiplier.
 */
package unnamed

enum class PlaybackSpeed2(val speed: Float) {

    SPEED_25(0.25f),
    SPEED_50(0.5f),
    SPEED_75(0.75f),
    SPEED_100(1f),
    SPEED_125(1.25f),
    SPEED_150(1.5f),
    SPEED_175(1.75f),
    SPEED_200(2.0f);

    companion object {
        /**
         * Matches the float exactly. For example, 1.5f gives SPEED_150, while 1.4f or any value
         * from imprecise arithmetic throws IllegalArgumentException.
         */
        fun fromSpeed(speed: Float): PlaybackSpeed2 {
            return when (speed) {
                0.25f -> SPEED_25
                0.5f -> SPEED_50
                0.75f -> SPEED_75
                1f -> SPEED_100
                1.25f -> SPEED_125
                1.5f -> SPEED_150
                1.75f -> SPEED_175
                2.0f -> SPEED_200
                else -> throw IllegalArgumentException("Unrecognized speed")
            }
        }
    }

}
