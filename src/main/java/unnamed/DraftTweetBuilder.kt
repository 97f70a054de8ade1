/*
 * Builds a Tweet from a draft message and its author, with normalized text, filtered media and
 * fresh counters and timestamps.
 */
package unnamed

class DraftTweetBuilder {
    companion object {
        fun createTweet(
            draftTweet: MessageItem,
            draftAuthor: TwitterUser
        ): Tweet {
            val text = normalizeText(draftTweet)
            val mediaEntities = ListBuilder.get<MediaAttachment>()
            draftTweet.participants.forEach { draftAttachment ->
                if (draftAttachment.type == 0) {
                    mediaEntities.add(draftAttachment.toMediaAttachment(1))
                }
            }

            // The author's isProtected feeds both isPrivate and isProtected, and entities and
            // displayEntities share the same normalized text.
            return Tweet.TweetBuilder()
                .userId(draftAuthor.id)
                .name(draftAuthor.name)
                .username(draftAuthor.username)
                .isPrivate(draftAuthor.isProtected)
                .isProtected(draftAuthor.isProtected)
                .verified(draftAuthor.verified)
                .label(draftAuthor.label)
                .favoriteCount(0L)
                .createdAt(SystemTime.now())
                .profileImageUrl(draftAuthor.profileImageUrl)
                .lastModified(draftTweet.lastModified)
                .entities(AttributeMap(text, null))
                .displayEntities(AttributeMap(text, null))
                .mediaEntities(mediaEntities.build())
                .build()
        }

        /**
         * A null sourceId yields an empty string; e.g. a, two newlines, two spaces, b becomes "a
         * b"; ends are not trimmed.
         */
        fun normalizeText(draftTweet: MessageItem): String {
            val text = draftTweet.sourceId.orEmpty()

            return text
                .replace("\n", " ") // new line to one white space
                .replace("\\s+".toRegex(), " ") // multiple white space to one
        }
    }
}
