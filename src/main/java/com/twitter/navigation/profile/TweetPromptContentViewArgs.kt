/*
 * Carries the arguments for a tweet prompt content view: optional prompt media, a tweet text value
 * held as an Int, and a scribe page string. The prompt media is either an animated GIF given by a
 * remote URL or a profile photo given by a MediaFile. When the args are serialized, promptMedia
 * goes through TweetPromptMediaSerializer, which wraps the custom ObjectSerializer2 below. That
 * serializer writes a type tag first and the payload second, and reading reverses this in the same
 * order.
 */
package com.twitter.navigation.profile

import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import unnamed.DelegatingKSerializer as MediaFileKSerializer
import unnamed.DmInboxContract
import unnamed.Input
import unnamed.MediaFile
import unnamed.ObjectSerializer2
import unnamed.Output
import unnamed.wrapSerializer

@Serializable
data class TweetPromptContentViewArgs(
    @Serializable(with = TweetPromptMedia.TweetPromptMediaSerializer::class)
    val promptMedia: TweetPromptMedia?,
    val tweetText: Int,
    val scribePage: String
) : DmInboxContract {
    sealed class TweetPromptMedia {

        @Serializable
        data class AnimatedGif(val remoteMediaUrl: String) : TweetPromptMedia()

        @Serializable
        data class ProfilePhoto(@Serializable(with = MediaFileKSerializer::class) val mediaFile: MediaFile) :
            TweetPromptMedia()

        /**
         * wrapSerializer adapts the ObjectSerializer2 below to the KSerializer that the
         * promptMedia annotation requires.
         */
        internal object TweetPromptMediaSerializer :
            KSerializer<TweetPromptMedia> by wrapSerializer(
                TweetPromptMediaPolymorphicSerializer
            )

        // Writes the subtype's simple class name first, then that subtype's payload.
        internal object TweetPromptMediaPolymorphicSerializer :
            ObjectSerializer2<TweetPromptMedia>() {
            override fun getTypeName() = TweetPromptMediaPolymorphicSerializer::class.java.simpleName

            @Throws(IOException::class, ClassNotFoundException::class)
            override fun readValue(
                input: Input,
                versionNumber: Int
            ): TweetPromptMedia? {
                // The tag must equal what writeValue wrote, so renaming either subtype class
                // changes its tag and makes earlier stored data read back as null.
                val tweetPromptMediaType = input.readNullableString()

                return when (tweetPromptMediaType) {
                    // A missing URL or an unknown tag yields null media instead of an exception.
                    AnimatedGif::class.java.simpleName -> AnimatedGif(input.readNullableString() ?: return null)
                    ProfilePhoto::class.java.simpleName ->
                        ProfilePhoto(
                            input.readObject(MediaFile.MediaFileSerializer()) ?: return null
                        )

                    else -> null
                }
            }

            @Throws(IOException::class)
            override fun writeValue(
                output: Output<out Output<*>>,
                obj: TweetPromptMedia
            ) {
                when (obj) {
                    is AnimatedGif -> {
                        output.writeString(AnimatedGif::class.java.simpleName)
                        output.writeString(obj.remoteMediaUrl)
                    }

                    is ProfilePhoto -> {
                        output.writeString(ProfilePhoto::class.java.simpleName)
                        // readValue uses the same MediaFile serializer, so both directions agree
                        // on the payload format.
                        output.writeObject(obj.mediaFile, MediaFile.MediaFileSerializer())
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        const val PROFILE_TWEET_PREVIEW_PAGE = "profile_tweet_preview"
        const val EDIT_TIP_JAR_PREVIEW_PAGE = "edit_tip_jar_preview"
    }
}
