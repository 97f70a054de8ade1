/*
 * Immutable value holder for an audio stream's encoder, channel count, sample rate, bitrate and
 * output format.
 */
package unnamed

data class AudioConfig constructor(
    val encoder: Int,
    val channels: Int,
    val sampleRate: Int,
    val bitrate: Int,
    val outputFormat: Int)
