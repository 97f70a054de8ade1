/*
 * Models a tweet shown in a notification as an immutable data class that is assembled through its
 * Builder and persisted by TweetSerializer. To read, the serializer creates a Builder and fills it
 * field by field from the input. The builder base class then produces the instance through
 * createInstance, which calls the constructor that takes the Builder. Writing goes straight from
 * the finished object's fields.
 */
package unnamed

data class NotificationTweet(
    @JvmField val id: Long,
    @JvmField val originalId: Long,
    @JvmField val createdAt: Long,
    @JvmField val text: String,
    @JvmField val imageUrl: String?,
    @JvmField val possiblySensitive: Boolean,
    @JvmField val mentionEntities: ImmutableList<ImageEntity>,
    @JvmField val engagementCount: EngagementCount?
) {
    /**
     * The original id falls back to the tweet id when it is zero or negative; for example, tweetId
     * 42 with originalTweetId 0 gives originalId 42.
     */
    public constructor(
        builder: Builder
    ) : this(builder.getTweetId(), if (builder.getOriginalTweetId() > 0) builder.getOriginalTweetId() else builder.getTweetId(), builder.getCreatedAt(), builder.getText(), builder.getImageUrl(), builder.getPossiblySensitive(), builder.getMentionEntities(), builder.getEngagementCount()) {
    }

    class Builder : ObjectBuilder<NotificationTweet>() {
        /**
         * Ids and creation time start at zero, which isValidBase and the constructor's fallback
         * treat as unset.
         */
        private var tweetId: Long = 0
        private var originalTweetId: Long = 0
        private var createdAt: Long = 0
        private var text: String = ""
        private var imageUrl: String? = null
        private var possiblySensitive: Boolean = false
        private var engagementCount: EngagementCount? = null
        private var mentionEntities: ImmutableList<ImageEntity> = ImmutableList.emptyList()

        /**
         * The builder counts as valid when any one of these is set: a positive tweet id, a
         * positive creation time, or text that passes isNotEmpty. With all three left at their
         * defaults it is invalid.
         */
        override fun isValidBase(): Boolean = tweetId > 0 || createdAt > 0 || isNotEmpty(text)

        override fun createInstance(): NotificationTweet = NotificationTweet(this)

        fun getCreatedAt(): Long = createdAt

        fun getEngagementCount(): EngagementCount? = engagementCount

        fun getTweetId(): Long = tweetId

        fun getImageUrl(): String? = imageUrl

        fun getMentionEntities(): ImmutableList<ImageEntity> = mentionEntities

        fun getOriginalTweetId(): Long = originalTweetId

        fun getPossiblySensitive(): Boolean = possiblySensitive

        fun getText(): String = text

        fun setCreatedAt(createdAt: Long): Builder {
            this.createdAt = createdAt
            return this
        }

        fun setEngagementCount(engagementCount: EngagementCount?): Builder {
            this.engagementCount = engagementCount
            return this

        }

        fun setTweetId(id: Long): Builder {
            tweetId = id
            return this

        }

        /**
         * Null or empty URLs are ignored, so an earlier non-empty value is kept rather than
         * cleared.
         */
        fun setImageUrl(imageUrl: String?): Builder {
            if (imageUrl != null && imageUrl.length > 0) {
                this.imageUrl = imageUrl
            }
            return this
        }

        fun setMentionEntities(mentionEntities: ImmutableList<ImageEntity>): Builder {
            this.mentionEntities = mentionEntities
            return this
        }

        fun setOriginalTweetId(originalId: Long): Builder {
            originalTweetId = originalId
            return this
        }

        fun setPossiblySensitive(possiblySensitive: Boolean): Builder {
            this.possiblySensitive = possiblySensitive
            return this
        }

        fun setText(text: String): Builder {
            this.text = text
            return this
        }
    }

    object TweetSerializer : BuilderSerializer<NotificationTweet, Builder>() {
        override fun createBuilder(): Builder = Builder()

        override fun deserializeToBuilder(input: Input, builder: Builder, versionNumber: Int) {
            // The read order must match serializeObject exactly: three longs, the text, the
            // optional image URL, the sensitivity flag, the mention list and the optional
            // engagement count.
            builder.setTweetId(input.readLong()).setOriginalTweetId(input.readLong()).setCreatedAt(input.readLong()).setText(input.readNotNullString()).setImageUrl(input.readString()).setPossiblySensitive(input.readBoolean()).setMentionEntities(input.readNotNullObject(ImageEntity.LIST_SERIALIZER) as ImmutableList<ImageEntity>).setEngagementCount(
                input.readObject(
                    EngagementCount.CODEC
                )
            )
        }

        override fun serializeObject(output: Output<*>, entry: NotificationTweet) {
            // The already resolved originalId is written, so a round trip keeps the fallback value
            // rather than zero.
            output.writeLong(entry.id).writeLong(entry.originalId).writeLong(entry.createdAt).writeString(entry.text).writeString(entry.imageUrl).writeBoolean(entry.possiblySensitive).writeObject(
                entry.mentionEntities, ImageEntity.LIST_SERIALIZER
            ).writeObject(
                entry.engagementCount, EngagementCount.CODEC
            )
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer<NotificationTweet> = TweetSerializer
    }
}
