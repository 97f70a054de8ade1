package unnamed

enum class TextDisplayMode {
    FULL, BODY_ONLY, LARGE_TEXT;

    companion object {
        fun getDefault() = FULL

        /**
         * Get the next [TextDisplayMode] in order, skipping
         * [TextDisplayMode.LARGE_TEXT] if it's not applicable.
         *
         * @param type Current [TextDisplayMode] a user's on.
         * @param canShowLargeText True if [TextDisplayMode.LARGE_TEXT] is supported.
         */
        fun nextMode(type: TextDisplayMode, canShowLargeText: Boolean): TextDisplayMode {
            // Wraps from the last mode to the first, so LARGE_TEXT is followed by FULL.
            var index = (type.ordinal + 1) % values().size
            // From BODY_ONLY without large text support, the next mode is FULL.
            if (!canShowLargeText && index == LARGE_TEXT.ordinal) {
                index = (index + 1) % values().size
            }
            return values()[index]
        }
    }
}
