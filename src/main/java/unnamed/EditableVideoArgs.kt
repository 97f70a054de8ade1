package unnamed

import android.content.Intent
import com.twitter.app.common.base.BaseIntentArgs

class EditableVideoArgs(intent: Intent) : BaseIntentArgs(intent) {
    class Builder : BaseIntentArgs.Builder<EditableVideoArgs, Builder>() {
        /**
         * Set the video to be edited.
         */
        fun setVideo(video: EditableVideo): Builder {
            // The video is stored as a byte array, so readVideo must decode it with the same
            // EditableVideo.SERIALIZER.
            val videoBytes: ByteArray = ByteSerializer.toByteArray(video, EditableVideo.SERIALIZER)
            mIntent.putExtra(editableVideoExtra, videoBytes)
            return this
        }

        /**
         * Set the max clip length to use in the editor.
         */
        fun setMaxClipLength(clipLength: Int): Builder {
            // Each of these extras is present in the intent only if its setter was called.
            mIntent.putExtra(overriddenDefaultMaxClipLengthExtra, clipLength)
            return this
        }

        /**
         * Set the max video length to use in the editor.
         */
        fun setLengthLimit(lengthLimit: Int): Builder {
            mIntent.putExtra(overriddenLengthLimitExtra, lengthLimit)
            return this
        }

        /**
         * Set the user id.
         */
        fun setUserId(userId: Long): Builder {
            mIntent.putExtra(userIdExtra, userId)
            return this
        }

        /**
         * Set whether a video is allowed.
         */
        fun setVideoAllowed(videoAllowed: VideoAllowed): Builder {
            // The value is written through IntentExtras with VideoAllowed.SERIALIZER rather than
            // as a plain extra.
            IntentExtras.putSerializable(mIntent, videoAllowedExtra, videoAllowed, VideoAllowed.SERIALIZER)
            return this
        }

        override fun build(): EditableVideoArgs {
            return EditableVideoArgs(mIntent)
        }
    }

    companion object {
        /**
         * The Builder and readVideo share these keys, so changing one stops old extras from being
         * read.
         */
        private val editableVideoExtra = "editable_video"
        private val overriddenDefaultMaxClipLengthExtra =
            "overridden_video_default_max_clip_length"
        private val overriddenLengthLimitExtra = "overridden_video_length_limit"
        private val userIdExtra = "user_id"
        private val videoAllowedExtra = "video_allowed"

        /**
         * Returns the video to be edited.
         */
        @JvmStatic
        fun readVideo(intent: Intent): EditableVideo? {
            // The result is nullable, so callers must handle a video that cannot be read.
            return ByteSerializer.deserialize(
                intent.getByteArrayExtra(editableVideoExtra), EditableVideo.SERIALIZER
            )
        }
    }
}
