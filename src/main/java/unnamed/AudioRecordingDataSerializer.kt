/*
 * Converts AudioRecordingData to and from a stream. write stores the file path, the audio config,
 * the duration and the waveform points in that order, and read must take them back in exactly that
 * order. The companion keeps one shared serializer returned by getInstance.
 */
package unnamed

import com.twitter.util.serialization.util.SerializationException
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class AudioRecordingDataSerializer : ObjectSerializer2<AudioRecordingData>(0) {

    @Throws(IOException::class)
    override fun write(output: Output<*>, data: AudioRecordingData) {
        // The duration is always stored in nanoseconds, so read rebuilds it with NANOSECONDS
        // whatever unit it was written with; for example 3 seconds becomes 3000000000.
        output.writeString(data.file.getPath())
            .writeNotNullObject(data.config, AudioConfigSerializer.INSTANCE)
            .writeLong(data.unit.toNanos(data.duration))
        CollectionSerializers.writeImmutableList(output, ImmutableList2.copyOf(data.points) as ImmutableList2<WaveFormPoint>, WaveFormPointSerializer.getSerializer())
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun read(input: Input, versionNumber: Int): AudioRecordingData {
        val filePath = input.readString()
        // A missing path stops the read with SerializationException instead of building a File
        // from null.
        if (filePath == null) {
            throw SerializationException("File path does not exist")
        }
        val outputFile = File(filePath)
        val config = input.readNotNullObject(AudioConfigSerializer.INSTANCE)
        val duration = input.readLong()
        val unit: TimeUnit = TimeUnit.NANOSECONDS
        val points = CollectionSerializers.readImmutableList(input, WaveFormPointSerializer.getSerializer())

        return AudioRecordingData(outputFile, config, points, duration, unit)
    }

    companion object {

        private val instance: ObjectSerializer2<AudioRecordingData> = AudioRecordingDataSerializer()

        @JvmStatic
        fun getInstance(): ObjectSerializer2<AudioRecordingData> = instance
    }
}
