package unnamed

/**
 * The replay player's speeds, in the order that the speed button steps through them (the fourth
 * goes back to the first). Default is normal speed.
 */
sealed class PlaybackSpeed(val value: Float) {
    object First : PlaybackSpeed(1.0f)

    object Second : PlaybackSpeed(1.5f)

    object Third : PlaybackSpeed(2.0f)

    object Fourth : PlaybackSpeed(0.5f)

    companion object {
        @JvmField
        val Default: PlaybackSpeed = First

        /** The speed of that value; a value that is none of them is taken as the default. */
        @JvmStatic
        fun fromValue(value: Float): PlaybackSpeed =
            listOf(First, Second, Third, Fourth).firstOrNull { it.value == value } ?: Default
    }
}
