package unnamed

import android.net.Uri

/** A voice recording attached to a post, with the part of it that is kept (trim start and end, in ms). */
class EditableAudio(
    val trimStartMs: Int,
    val trimEndMs: Int,
    val isTrimmed: Boolean,
    val audioFile: AudioFile,
    uri: Uri,
    val mediaSource: MediaSource3
) : MediaItem3<AudioFile>(audioFile, uri, mediaSource) {

    /** The whole recording, untrimmed. */
    constructor(audioFile: AudioFile, uri: Uri, mediaSource: MediaSource3) :
        this(0, audioFile.audioRecordingData.durationMillis.toInt(), false, audioFile, uri, mediaSource)

    override fun copy(): EditableAudio = EditableAudio(trimStartMs, trimEndMs, isTrimmed, audioFile, uri, mediaSource)

    /** The aspect ratio of the file's size (audio has none: 0). */
    override fun getDuration(): Float = audioFile.size.aspectRatio

    val trimmedDurationMs: Int get() = trimEndMs - trimStartMs
}
