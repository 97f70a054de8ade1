package unnamed

import java.io.File
import java.util.concurrent.TimeUnit

/** A voice recording: its file, the config it was recorded with, its wave form and its length. */
data class AudioRecordingData(
    val file: File,
    val config: AudioConfig,
    val points: List<WaveFormPoint>,
    val duration: Long,
    val unit: TimeUnit
) {
    val timeUnit: TimeUnit get() = unit

    val durationMillis: Long get() = unit.toMillis(duration)

    val durationMs: Long get() = durationMillis
}
