/*
 * Stores an AudioConfig as five ints, and a shared instance exposes this serializer; readConfig
 * and writeConfig must use the same field order.
 */
package unnamed

class ConfigSerializer : ObjectSerializer2<AudioConfig>(0) {
    companion object {
        val instance: ObjectSerializer2<AudioConfig> = ConfigSerializer()
    }

    override fun readConfig(input: Input, versionNumber: Int): AudioConfig {
        val bitrate = input.readInt()
        val channels = input.readInt()
        val encoder = input.readInt()
        val outputFormat = input.readInt()
        val sampleRate = input.readInt()
        // The stream order (bitrate, channels, encoder, outputFormat, sampleRate) differs from the
        // constructor's order, so values are passed by name; versionNumber is ignored.
        return AudioConfig(encoder, channels, sampleRate, bitrate, outputFormat)
    }

    override fun writeConfig(output: Output<out Output<*>>, config: AudioConfig) {
        // Reordering these writes without changing readConfig would swap fields on read.
        output.writeInt(config.bitrate).writeInt(config.channels).writeInt(config.encoder)
            .writeInt(config.outputFormat).writeInt(config.sampleRate)
    }
}
