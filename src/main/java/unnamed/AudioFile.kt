/*
 * Wraps an audio file together with its AudioRecordingData and writes it to and reads it back from
 * a serialized stream. probeAudioFile opens the file and reads its duration through
 * MediaMetadataRetriever, and returns null if any step throws. The fromFileWith and newInstance
 * factories build the object directly and never read the file. Equality and hashing extend the
 * base MediaFile with the recording data. AudioFileSerializer stores the path, recording data,
 * Uri, size and a final string, in that order, so a read rebuilds the object in the same order.
 */
package unnamed

import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

class AudioFile : MediaFile {

    val audioRecordingData: AudioRecordingData

    /**
     * Passes no md5 or content Uri to the base class; newInstance and so fromFileWith build
     * through this constructor.
     */
    constructor(file: File,
                audioRecordingData: AudioRecordingData,
                size: Size3)
        : super(file, size, FileType.AUDIO) {
        this.audioRecordingData = audioRecordingData
    }

    /**
     * Size defaults to Size3.ZERO and the Uri and md5 default to null, so probeAudioFile and the
     * serializer can pass only what they have.
     */
    constructor(file: File,
                audioRecordingData: AudioRecordingData,
                size: Size3 = Size3.ZERO,
                contentUri: Uri? = null,
                md5: String? = null)
        : super(file, size, FileType.AUDIO, md5, contentUri) {
        this.audioRecordingData = audioRecordingData
    }

    /**
     * Base-class equality must hold first, then the recording data must match, so two AudioFiles
     * for the same file with different recording data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AudioFile) return false
        if (!super.equals(other)) return false

        return audioRecordingData == other.audioRecordingData
    }

    /**
     * Folds the recording data's hash into the base hash with the usual factor of 31, so objects
     * that equals treats as equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + audioRecordingData.hashCode()
        return result
    }

    companion object {

        /**
         * Probes with every default, so the duration comes from the file's metadata and the size
         * is Size3.ZERO; returns null when probing fails.
         */
        @JvmStatic
        fun fromFile(file: File): AudioFile? = probeAudioFile(file)

        /**
         * Unlike fromFile, this wraps the given data without opening or checking the file.
         */
        @JvmStatic
        fun fromFileWith(file: File, audioRecordingData: AudioRecordingData, size: Size3): AudioFile {
            return newInstance(file, audioRecordingData, size)
        }

        fun newInstance(file: File, audioRecordingData: AudioRecordingData, size: Size3): AudioFile {
            return AudioFile(file, audioRecordingData, size)
        }

        /**
         * Builds default recording data from the metadata duration only when audioRecordingData is
         * null; otherwise the given data is used as is.
         */
        fun probeAudioFile(file: File,
                           audioRecordingData: AudioRecordingData? = null,
                           size: Size3 = Size3.ZERO,
                           contentUri: Uri? = null): AudioFile? {
            // Opening the file and reading its metadata block, so this is checked to run off the
            // main thread.
            Assertions.checkNotMainThread()

            var audioFile: AudioFile? = null
            val mediaMetadataRetriever = MediaMetadataRetriever()
            var inputStream: FileInputStream? = null

            try {
                inputStream = FileInputStream(file)
                // The data source is set even when audioRecordingData is supplied, so an
                // unreadable file yields null in that case too.
                mediaMetadataRetriever.setDataSource(inputStream.fd)

                if (audioRecordingData == null) {
                    val recordingDuration = MediaFile.extractIntMetadata(mediaMetadataRetriever,
                                                                MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // A reported duration of zero or less becomes null, so a file that reports 0
                    // ends up with 140000 ms.
                    val durationMs = if (recordingDuration > 0) recordingDuration.toLong() else null

                    // Fall back to a fixed duration when the file reports none
                    val duration = durationMs ?: 140000L

                    val newAudioRecordingData = AudioRecordingData(file,
                                                        AudioConfigs.defaultAudioConfig,
                                                        emptyList(), duration,  TimeUnit.MILLISECONDS)
                    audioFile = AudioFile(file, newAudioRecordingData, size, contentUri)
                } else {
                    audioFile = AudioFile(file, audioRecordingData, size, contentUri)
                }
            } catch (e: Exception) {
                // Any exception is reported and then swallowed; audioFile is still null at this
                // point, so the method returns null.
                ErrorReporter.report(e)
            } finally {
                // Runs on success and on failure; inputStream is still null only when opening the
                // file threw, so closing is skipped then.
                mediaMetadataRetriever.release()
                inputStream?.let { FileUtils2.closeQuietly(it) }
            }

            return audioFile
        }

        @JvmField
        val SERIALIZER: Serializer2<AudioFile> = AudioFileSerializer()
    }

    /**
     * Uses version 0; read must consume the fields in exactly the order serialize writes them:
     * path, recording data, nullable Uri, width, height, then the final string.
     */
    private class AudioFileSerializer : ObjectSerializer2<AudioFile>(0) {
        override fun read(input: Input, versionNumber: Int): AudioFile {
            // A null or empty path makes takeUnless return null, and the !! then throws a
            // NullPointerException.
            val path = input.readString().takeUnless { it.isNullOrEmpty() }!!
            val file = File(path)
            val audioRecordingData: AudioRecordingData = input.readNotNullObject(AudioRecordingDataSerializer.getInstance())
            val contentUri = input.readNullableObject(UriSerializer.SERIALIZER)
            // The first int read is the width and the second is the height, matching the write
            // order.
            val size = Size3.of(input.readInt(), input.readInt())
            val altText = input.readString()

            return AudioFile(file, audioRecordingData, size, contentUri, altText)
        }

        override fun serialize(output: Output<*>, audioFile: AudioFile) {
            output.writeString(audioFile.file.path)
                .writeObject(audioFile.audioRecordingData, AudioRecordingDataSerializer.getInstance())
                .writeObject(audioFile.uri, UriSerializer.SERIALIZER)
                .writeInt(audioFile.size.width)
                .writeInt(audioFile.size.height)
                .writeString(audioFile.altText)
        }
    }
}
