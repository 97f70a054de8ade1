package unnamed

/**
 * An immutable data object containing Topic follow prompt information for a certain Tweet.
 */
class TweetAttachedTopicFollowPrompt private constructor(
    private val builder: Builder
) {

    /** Returns the description of the tweet-attached topic follow prompt. */
    val description: BaseEntityMap<RangedEntity> = builder.description!!

    /** Returns the display type of the tweet-attached topic follow prompt. */
    val displayType: ValidationMode? = builder.displayType

    /** Returns the client event info of the tweet-attached topic follow prompt. */
    val clientEventInfo: ClientEventInfo? = builder.clientEventInfo

    /** Returns the feedback info of the tweet-attached topic follow prompt. */
    val feedbackInfo: FeedbackInfo? = builder.feedbackInfo

    companion object {
        /**
         * Exposed as a static field so Java callers can read SERIALIZER directly.
         */
        @JvmField
        val SERIALIZER: Serializer2<TweetAttachedTopicFollowPrompt> = Serializer
    }

    /** A builder for a[TweetAttachedTopicFollowPrompt].  */
    class Builder : unnamed.Builder<TweetAttachedTopicFollowPrompt>() {
        /** Returns the builder's description.  */
        var description: BaseEntityMap<RangedEntity>? = null
            private set

        /** Returns the builder's display type.  */
        var displayType: ValidationMode? = null
            private set

        /** Returns the builder's client event info.  */
        var clientEventInfo: ClientEventInfo? = null
            private set

        /** Returns the builder's feedback info.  */
        var feedbackInfo: FeedbackInfo? = null
            private set

        /** Sets the builder's description.  */
        fun setDescription(description: BaseEntityMap<RangedEntity>?) = apply {
            this.description = description
        }

        /** Sets the builder's display type enum.  */
        fun setDisplayType(displayType: ValidationMode?) = apply {
            this.displayType = displayType
        }

        /** Sets the builder's client event info.  */
        fun setClientEventInfo(clientEventInfo: ClientEventInfo?) = apply {
            this.clientEventInfo = clientEventInfo
        }

        /** Sets the builder's feedback info.  */
        fun setFeedbackInfo(feedbackInfo: FeedbackInfo?) = apply {
            this.feedbackInfo = feedbackInfo
        }

        /**
         * The builder is only valid with a description, which the constructor reads with a
         * non-null assertion.
         */
        override fun isValidBase(): Boolean = super.isValidBase() && description != null

        override fun createInstance(): TweetAttachedTopicFollowPrompt =
            TweetAttachedTopicFollowPrompt(this)

    }

    object Serializer : unnamed.Serializer<TweetAttachedTopicFollowPrompt, Builder>() {
        override fun createBuilder(): Builder = Builder()

        /**
         * Fields are read in the order serializeObject writes them: description, display type
         * name, client event info, then feedback info. Changing one side breaks data written by
         * the other.
         */
        override fun deserializeToBuilder(input: Input, builder: Builder, i: Int) {
            builder.setDescription(input.readNullable(BaseEntityMap.SERIALIZER))
            // The display type is stored as its enum name, and valueOf throws
            // IllegalArgumentException on an unknown name. Renaming a ValidationMode constant
            // breaks data already written.
            input.readNullableString()?.let { builder.setDisplayType(ValidationMode.valueOf(it)) }
            builder.setClientEventInfo(input.readNullable(ClientEventInfo.SERIALIZER))
                .setFeedbackInfo(input.readNullable(FeedbackInfo.SERIALIZER))
        }

        override fun serializeObject(
            output: Output<out Output<*>>,
            tweetAttachedTopicFollowPrompt: TweetAttachedTopicFollowPrompt
        ) {
            output.writeNullable(tweetAttachedTopicFollowPrompt.description, BaseEntityMap.SERIALIZER)
            // Written as the enum name, or null when no display type is set.
            output.writeNullable(tweetAttachedTopicFollowPrompt.displayType?.name, DisplayTypeSerializer.STRING)
            output.writeNullable(tweetAttachedTopicFollowPrompt.clientEventInfo, ClientEventInfo.SERIALIZER)
            output.writeNullable(tweetAttachedTopicFollowPrompt.feedbackInfo, FeedbackInfo.SERIALIZER)
        }
    }
}
