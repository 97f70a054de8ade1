/*
 * Exposes one shared AudioConfig instance, built once from fixed values.
 */
package unnamed

object AudioConfigs {
    private val DEFAULT_AUDIO_CONFIG = AudioConfig(3, 1, 44100, 128000, 2)

    val defaultAudioConfig: AudioConfig
        get() = DEFAULT_AUDIO_CONFIG
}
