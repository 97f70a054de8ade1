/*
 * Derives a reaction label string from a draft, or null when the draft is missing, has no
 * attachment, or no overlay applies.
 */
package unnamed

class TweetReactionScribe {

    companion object {

        @JvmStatic
        fun getReactionType(scribeableDraftTweet: DraftTweetScribe.ScribeableDraftTweet?): String? {
            if (scribeableDraftTweet == null) {
                return null
            }
            // Only the first attachment's media type is considered.
            val draftAttachment = scribeableDraftTweet.draftTweet.attachments.firstOrNull() ?: return null
            // True when any item of any pending fleet is Fleet details; for a video attachment
            // plus one such item the result is send_tweet_with_video_reaction, and with no such
            // item it is null.
            val hasTweetOverlay = scribeableDraftTweet
                .draftTweet
                .pendingFleets
                .values
                .flatMap { it.items() }
                .filterIsInstance<EditablePendingFleet.PendingFleetDetails.Fleet>()
                .isNotEmpty()

            return overlayReactionName(draftAttachment.mediaType, hasTweetOverlay)
        }

        private fun overlayReactionName(mediaType: FileType, hasTweetOverlay: Boolean): String? {
            return if (hasTweetOverlay && mediaType == FileType.VIDEO) {
                "send_tweet_with_video_reaction"
            } else if (hasTweetOverlay && mediaType == FileType.IMAGE) {
                "send_tweet_with_photo_reaction"
            } else {
                null
            }
        }
    }
}
