package unnamed

/** Writes an [AudioConfig]'s five settings in their declared order and reads them back. */
class AudioConfigSerializer private constructor() : ObjectSerializer2<AudioConfig>(0) {
    override fun read(input: Input, version: Int): AudioConfig =
        AudioConfig(input.readInt(), input.readInt(), input.readInt(), input.readInt(), input.readInt())

    override fun write(output: Output<*>, value: AudioConfig) {
        output.writeInt(value.encoder).writeInt(value.channels).writeInt(value.sampleRate)
            .writeInt(value.bitrate).writeInt(value.outputFormat)
    }

    companion object {
        @JvmField
        val INSTANCE = AudioConfigSerializer()
    }
}
