/*
 * Holds a video file, its transform and a start offset in milliseconds as one overlay. Its
 * serializer stores the three fields in a fixed order so they can be restored.
 */
package unnamed

import java.io.IOException

/**
 * Data class encapsulating a video file used as a media overlay.
 */
data class ComposerOverlayVideo(
        val videoFile: VideoFile,
        val transform: ComposerTransform,
        val videoStartMs: Int) : ComposerOverlay {

    object ComposerOverlayVideoSerializer : ObjectSerializer2<ComposerOverlayVideo>() {
        @Throws(IOException::class)
        override fun write(output: Output<*>, overlay: ComposerOverlayVideo) {
            output.writeNotNullObject(overlay.videoFile, VideoFile.SERIALIZER)
            output.writeNotNullObject(overlay.transform, ComposerTransform.Serializer)
            output.writeInt(overlay.videoStartMs)
        }

        /**
         * Reads must follow the exact order used by write: video file, then transform, then start
         * offset. The version number is not consulted.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, versionNumber: Int): ComposerOverlayVideo {
            val videoFile = input.readNotNullObject(VideoFile.SERIALIZER)
            val transform = input.readNotNullObject(ComposerTransform.Serializer)
            val videoStartMs = input.readInt()

            return ComposerOverlayVideo(videoFile, transform, videoStartMs)
        }
    }
}
