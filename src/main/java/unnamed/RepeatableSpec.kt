/*
 * Loops an inner animation spec without end. Each play time is shifted forward by the delay,
 * folded into one iteration of the inner spec, and passed on with an adjusted start velocity. Odd
 * iterations run backwards unless repeatMode is Restart, and the total duration is reported as
 * unbounded.
 */
package unnamed

/**
 * Repeats the given animation [spec] without end, restarting or reversing it on each iteration
 * according to [repeatMode].
 */
class RepeatableSpec<V : FloatBuffer2>
constructor(
        private val spec: AnimationSpec<V>,
        private val repeatMode: LoopMode,
        delayMillis: Long
) : VectorizedAnimation<V> {

    /**
     * One iteration includes the inner spec's own delay. For example, 0 ms of delay and 100 ms of
     * duration give 100_000_000.
     */
    private val durationNanos: Long = (spec.delayMillis + spec.durationMillis) * 1_000_000L
    private val delayNanos: Long = delayMillis * 1_000_000L

    /**
     * With a 100 ms iteration and no shift, 250 ms falls in iteration 2, which is even, so it
     * gives 50 ms. 150 ms falls in iteration 1, and without Restart it gives 2 * 100 - 150 = 50
     * ms, counting back from the end. Shifted times at or below zero give 0.
     */
    private fun getRepeatedPlayTime(playTimeNanos: Long): Long {
        return when {
            playTimeNanos + delayNanos <= 0L -> {
                0L
            }
            ((playTimeNanos + delayNanos) / durationNanos).let { iteration ->
                iteration % 2L == 0L || repeatMode == LoopMode.Restart
            } -> {
                (playTimeNanos + delayNanos) % durationNanos
            }
            else -> {
                // odd iteration when not restarting: play backwards
                ((playTimeNanos + delayNanos) / durationNanos + 1L) * durationNanos -
                        (playTimeNanos + delayNanos)
            }
        }
    }

    private fun getStartVelocity(
            playTimeNanos: Long,
            start: V,
            startVelocity: V,
            end: V
    ): V {
        // After the first iteration, this uses the velocity at the end of iteration one. That
        // inner call's shifted time equals durationNanos, so it takes the else branch and recurses
        // no further.
        return if (playTimeNanos + delayNanos > durationNanos) {
            getVelocityFromNanos(durationNanos - delayNanos, start, end, startVelocity)
        } else {
            startVelocity
        }
    }

    override fun getValueFromNanos(
            playTimeNanos: Long,
            initialValue: V,
            targetValue: V,
            initialVelocity: V
    ): V {
        return spec.getValueFromNanos(
                getRepeatedPlayTime(playTimeNanos),
                initialValue,
                targetValue,
                getStartVelocity(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override fun getVelocityFromNanos(
            playTimeNanos: Long,
            initialValue: V,
            targetValue: V,
            initialVelocity: V
    ): V {
        return spec.getVelocityFromNanos(
                getRepeatedPlayTime(playTimeNanos),
                initialValue,
                targetValue,
                getStartVelocity(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override val isInfinite: Boolean
        get() = true

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long =
        Long.MAX_VALUE
}
