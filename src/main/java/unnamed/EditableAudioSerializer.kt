/*
 * Binary form of EditableAudio, written as audioFile, filename, trim start, trim end, trimmed
 * flag, URI string and media source, and read back in that order. The URI and media-source reads
 * tolerate an IOException and fall back to values derived from the audio file and the filename.
 */
package unnamed

import android.net.Uri
import java.io.IOException

/**
 * Serializer for [EditableAudio]s.
 */
object EditableAudioSerializer : ObjectSerializer2<EditableAudio>(0) {

    override fun read(input: Input, versionNumber: Int): EditableAudio {
        val audioFile = input.readNotNullObject(AudioFile.SERIALIZER)
        val filename = input.readNotNullString()
        val trimStartMs = input.readInt()
        val trimEndMs = input.readInt()
        val isTrimmed = input.readBoolean()
        // A failed read or a null string gives a null here, so the next line falls back to
        // audioFile.uri.
        val uriPath = try { input.readString()?.let(Uri::parse) } catch (e: IOException) { null }
        val uri = uriPath ?: audioFile.uri
        // A failed or null media-source read is replaced by one built from the filename read
        // above.
        val mediaSource = try {
            MediaSource3.SERIALIZER.deserialize(input)
        } catch (e: IOException) {
            null
        } ?: MediaSource3.fromFilename(filename)
        return EditableAudio(trimStartMs, trimEndMs, isTrimmed, audioFile, uri, mediaSource)
    }

    override fun write(output: Output<*>, editableAudio: EditableAudio) {
        AudioFile.SERIALIZER.encode(output, editableAudio.audioFile)
        // This field order must stay in step with the reads in read; the filename written is the
        // media source's filename.
        output
            .writeString(editableAudio.mediaSource.filename)
            .writeInt(editableAudio.trimStartMs)
            .writeInt(editableAudio.trimEndMs)
            .writeBoolean(editableAudio.isTrimmed)
            .writeString(editableAudio.uri.toString())
            .writeObject(editableAudio.mediaSource, MediaSource3.SERIALIZER)
    }
}
