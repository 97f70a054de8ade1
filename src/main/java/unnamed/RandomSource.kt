package unnamed

import java.io.Serializable

/**
 * Source of pseudo-random numbers.
 *
 * The companion object [Default] delegates every call to the platform's default generator.
 */
public abstract class RandomSource {
    /**
     * Returns a pseudo-random [Int] number made of [bitCount] random bits.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a pseudo-random [Float] number.
     */
    public abstract fun nextFloat(): Float

    /**
     * Returns a pseudo-random [Int] number.
     */
    public abstract fun nextInt(): Int

    /**
     * Returns a pseudo-random [Int] number below the specified [until] bound.
     */
    public abstract fun nextIntUntil(until: Int): Int

    /**
     * Returns a pseudo-random [Int] number between [from] (inclusive) and [until] (exclusive).
     *
     * @param from Lower bound for the range.
     * @param until Upper bound for the range.
     */
    public open fun nextIntRange(from: Int, until: Int): Int {
        // A range larger than Int.MAX_VALUE makes until - from wrap negative, which is handled by
        // the else branch.
        RandomSupport.checkRangeBounds(from, until)
        val size = until - from

        if (size > 0 || size == Int.MIN_VALUE) {
            // For example, size 8 gives 8 and -8 == 8. Int.MIN_VALUE also passes this test.
            val additionalBits = if (size and -size == size) {
                // size is a power of 2, so the random bits can be used directly
                nextBits(RandomSupport.fastLog2(size))
            } else {
                var bits: Int
                var value: Int
                do {
                    // Since range is not a power of 2, some of random values are outside of its population size,
                    // so they have to be excluded from random sampling
                    bits = nextInt() ushr 1
                    value = bits % size
                } while (bits - value + (size - 1) < 0)

                value
            }

            return from + additionalBits
        } else {
            // the range does not fit into a positive Int, so draw until a value falls inside it
            var rnd: Int
            do {
                // The range covers more than half of all Int values, so each draw is accepted with
                // probability above one half.
                rnd = nextInt()
            } while (rnd < from || rnd >= until)

            return rnd
        }
    }

    /**
     * Returns a pseudo-random [Long] number.
     */
    public abstract fun nextLong(): Long

    /**
     * Default instance, backed by the platform's default generator.
     */
    public companion object Default : RandomSource(), Serializable {
        /**
         * Created once, when the companion object is initialised.
         */
        private val defaultRandom = PlatformRandomFactory.instance.createReporter()

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextFloat(): Float = defaultRandom.nextFloat()

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextIntUntil(until: Int): Int = defaultRandom.nextIntUntil(until)

        override fun nextIntRange(from: Int, until: Int) = defaultRandom.nextIntRange(from, until)

        override fun nextLong(): Long = defaultRandom.nextLong()
    }

}
