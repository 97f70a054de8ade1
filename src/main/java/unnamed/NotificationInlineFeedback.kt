/*
 * Carries a notification's inline like and dislike labels plus four action URLs. A versioned
 * serializer writes the six fields in declaration order and reads them back in the same order, so
 * both methods must change together.
 */
package unnamed

import java.io.IOException

data class NotificationInlineFeedback(
        val inlineLike: String?,
        val inlineDislike: String?,
        val inlineLikeUrl: String,
        val inlineRevertedLikeUrl: String,
        val inlineDislikeUrl: String,
        val inlineRevertedDislikeUrl: String
) {
    companion object {
        /**
         * Exposes the serializer to Java callers as a static member.
         */
        @JvmStatic
        val serializer: ValueSerializer<NotificationInlineFeedback> = NotificationInlineFeedback.Serializer
    }
    object Serializer : VersionedObjectSerializer<NotificationInlineFeedback>() {
        /**
         * The version number is not consulted; the two labels are read as nullable and the four
         * URLs as non-null, in constructor order.
         */
        @Throws(IOException::class)
        override fun deserialize(input: Input, versionNumber: Int): NotificationInlineFeedback = NotificationInlineFeedback(
            input.readNullableString(),
            input.readNullableString(),
            input.readNotNullString(),
            input.readNotNullString(),
            input.readNotNullString(),
            input.readNotNullString()
        )

        @Throws(IOException::class)
        override fun serialize(output: Output<out Output<*>>, notificationInlineFeedback: NotificationInlineFeedback) {
            // This order must mirror deserialize exactly, or values land in the wrong fields on
            // reading.
            output.writeString(notificationInlineFeedback.inlineLike)
            output.writeString(notificationInlineFeedback.inlineDislike)
            output.writeString(notificationInlineFeedback.inlineLikeUrl)
            output.writeString(notificationInlineFeedback.inlineRevertedLikeUrl)
            output.writeString(notificationInlineFeedback.inlineDislikeUrl)
            output.writeString(notificationInlineFeedback.inlineRevertedDislikeUrl)
        }
    }
}
