package unnamed

import java.util.Random

/**
 * A [RandomSource] that draws every number from a platform [Random], which subclasses give.
 */
abstract class PlatformRandom : RandomSource() {

    abstract val random: Random

    override fun nextBits(bitCount: Int): Int =
        (random.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextFloat(): Float = random.nextFloat()

    override fun nextInt(): Int = random.nextInt()

    override fun nextIntUntil(until: Int): Int = random.nextInt(until)

    override fun nextLong(): Long = random.nextLong()
}
