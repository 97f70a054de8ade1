/*
 * Models whether video is allowed and, when it is, the clip and recording duration limits. Yes has
 * two preset limit sets, LONG_FORM and SHORT_FORM. The companion reads per-user feature switch
 * integers and uses LONG_FORM values as their defaults. Serializer writes a type tag, 1 for No or
 * 2 for Yes, and for Yes follows it with six ints in constructor order. GeneratedSerializer
 * delegates to a KSerializer that wrapSerializer builds from SERIALIZER.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public sealed class VideoAllowed {
    public object No : VideoAllowed()

    public data class Yes(
        val maxClipLengthSeconds: Int,
        val defaultClipLengthSeconds: Int,
        val maxRecordingDurationSeconds: Int,
        val durationWarningThreshold: Int,
        val durationRemainingWarning: Int,
        val durationRemainingUrgent: Int
    ) : VideoAllowed() {
        public companion object {
            /**
             * Source of every default in the companion lookups below: 140 is the max-duration
             * default and 45 the default-clip default.
             */
            @JvmField
            public val LONG_FORM: Yes = Yes(
                maxClipLengthSeconds = 140,
                defaultClipLengthSeconds = 45,
                maxRecordingDurationSeconds = 60,
                durationWarningThreshold = 30,
                durationRemainingWarning = 15,
                durationRemainingUrgent = 5
            )

            @JvmField
            public val SHORT_FORM: Yes = Yes(
                maxClipLengthSeconds = 30,
                defaultClipLengthSeconds = 30,
                maxRecordingDurationSeconds = 30,
                durationWarningThreshold = 15,
                durationRemainingWarning = 0,
                durationRemainingUrgent = 5
            )
        }
    }

    public companion object {
        @JvmField
        public val SERIALIZER: Serializer = Serializer()

        /**
         * Reads the maximum video duration switch for the user, using LONG_FORM's 140 as the
         * default.
         */
        @JvmStatic
        public fun getMaxVideoDuration(userIdentifier: UserIdentifier): Int =
            FeatureSwitches.forUser(userIdentifier).getInt("composer_canvas_editor_maximum_video_duration", Yes.LONG_FORM.maxClipLengthSeconds)

        @JvmStatic
        public fun getDefaultClipLength(
            userIdentifier: UserIdentifier,
            isLongFormVideoEnabled: Boolean
        ): Int {
            // The flag only picks which switch is read, and both switches share the default of 45.
            // For example, isLongFormVideoEnabled=false reads
            // media_async_upload_default_max_clip_length and passes 45 as its default.
            return FeatureSwitches.forUser(userIdentifier).getInt(
                when(isLongFormVideoEnabled) {
                    true -> "media_async_upload_longer_video_default_max_clip_length"
                    false -> "media_async_upload_default_max_clip_length"
                }, Yes.LONG_FORM.defaultClipLengthSeconds
            )
        }

        @JvmStatic
        public fun getMaxUploadDuration(
            userIdentifier: UserIdentifier,
            isLongFormVideoEnabled: Boolean
        ): Int {
            // Either switch defaults to 140, the same default that getMaxVideoDuration uses.
            return FeatureSwitches.forUser(userIdentifier).getInt(
                when(isLongFormVideoEnabled) {
                    true -> "media_async_upload_longer_video_max_video_duration"
                    false -> "media_async_upload_max_video_duration"
                }, Yes.LONG_FORM.maxClipLengthSeconds
            )
        }

        public object GeneratedSerializer : KSerializer<VideoAllowed> {
            private val delegateSerializer: KSerializer<VideoAllowed> = wrapSerializer(VideoAllowed.SERIALIZER)

            override fun deserialize(decoder: Decoder): VideoAllowed = delegateSerializer.deserialize(decoder)

            override fun serialize(encoder: Encoder, value: VideoAllowed): Unit = delegateSerializer.serialize(encoder, value)

            override val descriptor: SerialDescriptor
                get() = delegateSerializer.descriptor
        }
    }

    public class Serializer : ObjectSerializer<VideoAllowed>() {
        @Throws(IOException::class)
        override fun readValue(input: Input, versionNumber: Int): VideoAllowed {
            // The leading int is the tag that writeValue writes, and any tag other than 1 or 2
            // throws. The six ints for Yes must be read in the order they were written.
            // versionNumber is not consulted.
            return when(val type: Int = input.readInt()) {
                1 -> No
                2 -> Yes(
                    maxClipLengthSeconds = input.readInt(),
                    defaultClipLengthSeconds = input.readInt(),
                    maxRecordingDurationSeconds = input.readInt(),
                    durationWarningThreshold = input.readInt(),
                    durationRemainingWarning = input.readInt(),
                    durationRemainingUrgent = input.readInt()
                )
                else -> throw Exception("Invalid type $type")
            }
        }

        @Throws(IOException::class)
        override fun writeValue(output: Output<*>, value: VideoAllowed) {
            // Tag and field order must match readValue exactly, or values written here will not
            // read back correctly.
            val written = when (value) {
                No -> output.writeInt(1)
                is Yes -> output.writeInt(2)
                    .writeInt(value.maxClipLengthSeconds)
                    .writeInt(value.defaultClipLengthSeconds)
                    .writeInt(value.maxRecordingDurationSeconds)
                    .writeInt(value.durationWarningThreshold)
                    .writeInt(value.durationRemainingWarning)
                    .writeInt(value.durationRemainingUrgent)
            }
            // Using the when's result makes it an expression, so a new subtype without a branch
            // here fails to build.
            ensureExhaustive(written)
        }

        public companion object
    }
}
