package unnamed

import kotlin.math.exp

/**
 * A Exponential Moving Average is an calculation that finds the average of data points within a period
 * while allowing the most recent points (Or weight) to have the most influence on the average.
 */
class ExponentialMovingAverage(private val windowMs: Long) {
    private var lastTimestamp: Long = 0L

    @Volatile
    private var average: Double = 0.0

    fun getAverage(): Double {
        return average
    }

    @Synchronized
    fun update(currentTimestamp: Long, value: Double): Double {
        val previousTimestamp = lastTimestamp
        // A zero lastTimestamp means no sample yet, so the value becomes the average outright; a
        // real timestamp of 0 is treated the same way.
        if (previousTimestamp == 0L) {
            // initializing case.
            lastTimestamp = currentTimestamp
            average = value
        } else {
            // Example: with a gap of windowMs, exp ≈ 0.368. From average 10 and value 20, the
            // result is 20·0.632 + 10·0.368 ≈ 16.32.
            val exp = exp(-(currentTimestamp - previousTimestamp).toDouble() / windowMs)
            lastTimestamp = currentTimestamp
            average = value * (1 - exp) + average * exp
        }

        return average
    }
}
