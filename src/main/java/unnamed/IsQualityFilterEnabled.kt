package unnamed

/**
 * Wrapper for the Boolean filterQuality flag.
 */
@JvmInline
value class IsQualityFilterEnabled private constructor(private val b: Boolean) {
    /**
     * The constructor is private, so of() is the only way to create a value.
     */
    companion object {
        /**
         * Create a new IsQualityFilterEnabled with the given boolean value.
         *
         * @param b The boolean value
         * @return The IsQualityFilterEnabled value.
         */
        @JvmName("of")
        internal fun of(b: Boolean) = IsQualityFilterEnabled(b)
    }
}
