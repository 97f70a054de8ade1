/*
 * Serializes waveform points as a float value followed by a time in nanoseconds, through one
 * shared serializer instance.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit

class WaveFormPointSerializer : ObjectSerializer2<WaveFormPoint>(0) {
    @Throws(IOException::class)
    override fun read(input: Input, versionNumber: Int): WaveFormPoint {
        return WaveFormPoint(
            input.readFloat(),
            input.readLong(),
            TimeUnit.NANOSECONDS
        )
    }

    @Throws(IOException::class)
    override fun write(output: Output<*>, waveFormPoint: WaveFormPoint) {
        // Converts the time to nanoseconds, so 2 ms becomes 2000000, and reading needs no stored
        // unit.
        output.writeFloat(waveFormPoint.value).writeLong(waveFormPoint.timeUnit.toNanos(waveFormPoint.time))
    }

    companion object {
        private val instance: ObjectSerializer2<WaveFormPoint> = WaveFormPointSerializer()

        fun getSerializer(): ObjectSerializer2<WaveFormPoint> {
            return instance
        }
    }
}
