package unnamed

/**
 * A class that uses a sampling rate between 0 and 10000 to determine if something should be
 * sampled or not.  We use a number between 0 and 10000 to represent a percent up to two decimal
 * places.  For example, a sampling rate of 10000 would be 100%, a sampling rate of 100 would be 1%
 */
class SamplingRate private constructor(
    /**
     * This number is between 0 and 10000.  10000 represents 100% and 1 represents 0.01%
     *
     * @return An integer representing the sampling rate
     */
    val samplingRate: Int
) {

    init {
        // Both ends are allowed: 0 means never sample and 10000 means always.
        if (samplingRate < 0 || samplingRate > 10000) {
            throw IllegalArgumentException("Sample rates must be between 0 and 10000")
        }
    }

    /**
     * Determines if a random sample should be collected.
     *
     * Always collect if the [samplingRate] is equivalent to one
     * hundred percent (10000). Never collect if the [samplingRate] is equivalent to zero percent (0).
     * Otherwise, generate a random number and collect if it is less than the
     * specified sampling rate, or if [DeviceUtils.isSamplingForced] is true.
     *
     * @see .ONE_HUNDREDTH_PERCENT
     *
     * @see .ONE_TENTH_PERCENT
     *
     * @see .ONE_PERCENT
     *
     * @see .TEN_PERCENT
     *
     * @see .ALL
     *
     * @return true if a sample should be collected
     */
    fun shouldSample(): Boolean {
        // nextInt(10000) yields 0..9999, so a rate of 100 passes for 100 of those values, which is
        // 1%. ALL short-circuits before any random draw. Forced sampling applies to any nonzero
        // rate, so NONE never samples.
        return (samplingRate == ALL.samplingRate ||
                RandomUtils.random.nextInt(ALL.samplingRate) < samplingRate
                || (samplingRate != 0
                && DeviceUtils.isSamplingForced()))
    }

    companion object {

        /**
         * Sample every time, ignoring randomness.
         */
        @JvmField
        val ALL = SamplingRate(10000)

        /**
         * Sample roughly one time in ten (10%).
         */
        @JvmField
        val TEN_PERCENT = SamplingRate(1000)

        /**
         * Sample roughly one time in one hundred (1%).
         */
        @JvmField
        val ONE_PERCENT = SamplingRate(100)

        /**
         * Sample roughly one time in 1000 (0.1)
         */
        @JvmField
        val ONE_TENTH_PERCENT = SamplingRate(10)

        /**
         * Sample roughly one time in 10,000 (0.01)
         */
        @JvmField
        val ONE_HUNDREDTH_PERCENT = SamplingRate(1)

        /**
         * Do not sample.
         */
        @JvmField
        val NONE = SamplingRate(0)

        @JvmStatic
        fun of(samplingRate: Int): SamplingRate {
            // Known rates return the shared instances; other valid values get a new object, and
            // out-of-range values throw from init.
            return if (samplingRate == 0) {
                NONE
            } else if (samplingRate == 1) {
                ONE_HUNDREDTH_PERCENT
            } else if (samplingRate == 10) {
                ONE_TENTH_PERCENT
            } else if (samplingRate == 100) {
                ONE_PERCENT
            } else if (samplingRate == 1000) {
                TEN_PERCENT
            } else if (samplingRate == 10000) {
                ALL
            } else {
                SamplingRate(samplingRate)
            }
        }
    }
}
