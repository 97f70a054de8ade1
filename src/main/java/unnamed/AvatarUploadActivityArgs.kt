/*
 * Wraps an Intent as typed arguments for avatar upload. The builder writes intent extras and the
 * data URI, and the getters read the extras back, so both sides must use the keys in the companion
 * object. Media files travel as byte arrays encoded and decoded with ByteSerializer and
 * MediaFile.SERIALIZER.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.twitter.app.common.base.ActivityArgs

class AvatarUploadActivityArgs(intent: Intent) :
    ActivityArgs(intent) {

    class AvatarUploadArgsBuilder :
        ActivityArgs.Builder<AvatarUploadActivityArgs, ActivityArgs.Params>() {

        protected override fun build(): AvatarUploadActivityArgs =
            AvatarUploadActivityArgs(mIntent)

        /**
         * The file is stored as a serialized byte array under the avatar key, which avatarFile
         * decodes with the same serializer. Each setter returns the same builder through apply, so
         * calls chain.
         */
        fun setAvatarFile(avatarFile: MediaFile?): AvatarUploadArgsBuilder {
            return apply {
                val avatarBlob: ByteArray = ByteSerializer.toByteArray(avatarFile, MediaFile.SERIALIZER)
                mIntent.putExtra(AVATAR_BLOB_ARG, avatarBlob)
            }
        }
        fun setUri(uri: Uri): AvatarUploadArgsBuilder {
            return apply { mIntent.setData(uri) }
        }

        fun setFailure(isFailure: Boolean): AvatarUploadArgsBuilder {
            return apply { mIntent.putExtra(FAILURE_ARG, isFailure) }
        }

        fun setHeaderFile(headerFile: MediaFile?): AvatarUploadArgsBuilder {
            return apply {
                val headerBlob: ByteArray = ByteSerializer.toByteArray(headerFile, MediaFile.SERIALIZER)
                mIntent.putExtra(HEADER_BLOB_ARG, headerBlob)
            }
        }

        fun setOrigin(name: String): AvatarUploadArgsBuilder {
            return apply { mIntent.putExtra(ORIGIN_ARG, name) }
        }
    }

    companion object {
        /**
         * A key renamed here changes both the builder writes and the getter reads, but intents
         * built with the old key can no longer be read.
         */
        private const val AVATAR_BLOB_ARG = "avatar_media_file"
        private const val HEADER_BLOB_ARG = "header_media_file"
        private const val FAILURE_ARG = "failure"
        private const val ORIGIN_ARG = "AbsFragmentActivity_intent_origin"
    }

    /**
     * Decodes the byte array again on every access instead of caching the result.
     */
    val avatarFile: MediaFile?
        get() = ByteSerializer.fromByteArray(mIntent.getByteArrayExtra(AVATAR_BLOB_ARG), MediaFile.SERIALIZER)

    val avatarMedia: MediaFile?
        get() = ByteSerializer.fromByteArray(mIntent.getByteArrayExtra(AVATAR_BLOB_ARG), MediaFile.SERIALIZER)

    /**
     * Reads false when the builder never set the failure flag.
     */
    val isFailure: Boolean
        get() = mIntent.getBooleanExtra(FAILURE_ARG, false)
}
