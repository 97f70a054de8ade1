/*
 * Wraps the video returned by the video editor. parseIntent gives a result with a null video for a
 * null intent, and otherwise reads the video through EditableVideoArgs.
 */
package unnamed

import android.content.Intent

data class VideoEditorActivityResult constructor(val editableVideo: MediaAttachment?) {

    companion object {
        @JvmStatic
        fun parseIntent(intent: Intent?): VideoEditorActivityResult {
            return if (intent == null) {
                VideoEditorActivityResult(null)
            } else {
                VideoEditorActivityResult(EditableVideoArgs.readVideo(intent))
            }
        }
    }
}
