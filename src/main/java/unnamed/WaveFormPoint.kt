package unnamed

import java.util.concurrent.TimeUnit

/** One point of a recording's wave form: its loudness (0 to 1) at a time from the start. */
data class WaveFormPoint(val value: Float, val time: Long, val timeUnit: TimeUnit)
