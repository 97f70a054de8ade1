/*
 * Holds a topic follow prompt that is built through its builder and stored through a serializer
 * exposed as ADAPTER. The builder reports itself valid only when the base checks pass and a
 * description is set. writeValue stores four nullable fields in a fixed order: description,
 * display type name, client event info and feedback info. readValue must read them back in that
 * same order, and any change to one side needs the same change to the other.
 */
package unnamed

import java.io.IOException

class TweetAttachedTopicFollowPrompt2 private constructor(builder: TweetAttachedTopicFollowPromptBuilder) {

    /**
     * Throws NullPointerException when the builder has no description.
     */
    val description: BaseEntityMap<RangedEntity> = builder.getDescription()!!
    val displayType: ValidationMode? = builder.getDisplayType()
    val clientEventInfo: ClientEventInfo? = builder.getClientEventInfo()
    val feedbackInfo: ContactSelection? = builder.getFeedbackInfo()

    class TweetAttachedTopicFollowPromptBuilder : Builder<TweetAttachedTopicFollowPrompt2>() {
        private var description: BaseEntityMap<RangedEntity>? = null
        private var displayType: ValidationMode? = null
        private var clientEventInfo: ClientEventInfo? = null
        private var feedbackInfo: ContactSelection? = null

        // Adds the description requirement on top of the base class's own validity checks.
        public override fun isValidBase(): Boolean {
            return super.isValidBase() && description != null
        }

        override fun createInstance(): TweetAttachedTopicFollowPrompt2 {
            return TweetAttachedTopicFollowPrompt2(this)
        }

        fun getClientEventInfo(): ClientEventInfo? {
            return clientEventInfo
        }

        fun getDescription(): BaseEntityMap<RangedEntity>? {
            return description
        }

        fun getDisplayType(): ValidationMode? {
            return displayType
        }

        fun getFeedbackInfo(): ContactSelection? {
            return feedbackInfo
        }

        fun setClientEventInfo(clientEventInfo: ClientEventInfo?): TweetAttachedTopicFollowPromptBuilder {
            this.clientEventInfo = clientEventInfo
            return this
        }

        fun setDescription(description: BaseEntityMap<RangedEntity>?): TweetAttachedTopicFollowPromptBuilder {
            this.description = description
            return this
        }

        fun setDisplayType(displayType: ValidationMode?): TweetAttachedTopicFollowPromptBuilder {
            this.displayType = displayType
            return this
        }

        fun setFeedbackInfo(feedbackInfo: ContactSelection?): TweetAttachedTopicFollowPromptBuilder {
            this.feedbackInfo = feedbackInfo
            return this
        }
    }

    object TweetAttachedTopicFollowPromptSerializer : Serializer<TweetAttachedTopicFollowPrompt2, TweetAttachedTopicFollowPromptBuilder>() {
        override fun createBuilder(): TweetAttachedTopicFollowPromptBuilder {
            return TweetAttachedTopicFollowPromptBuilder()
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readValue(input: Input, builder: TweetAttachedTopicFollowPromptBuilder, revision: Int) {
            builder.setDescription(input.readNullable(BaseEntityMap.SERIALIZER))
            // A null string leaves displayType unset; otherwise valueOf throws
            // IllegalArgumentException for a name that matches no ValidationMode constant.
            val displayTypeStr: String? = input.readNullableString()
            if (displayTypeStr != null) {
                builder.setDisplayType(ValidationMode.valueOf(displayTypeStr))
            }
            builder.setClientEventInfo(input.readNullable(ClientEventInfo.SERIALIZER))
                .setFeedbackInfo(input.readNullable(ContactSelection.SERIALIZER))
        }

        @Throws(IOException::class)
        override fun writeValue(output: Output<out Output<*>?>, tweetAttachedTopicFollowPrompt: TweetAttachedTopicFollowPrompt2) {
            output.writeNullable(tweetAttachedTopicFollowPrompt.description, BaseEntityMap.SERIALIZER)
            val displayType: ValidationMode? = tweetAttachedTopicFollowPrompt.displayType
            // The enum is stored by name, so renaming a ValidationMode constant makes data already
            // written with the old name unreadable.
            output.writeNullable(displayType?.name, DisplayTypeSerializer.STRING)
            output.writeNullable(tweetAttachedTopicFollowPrompt.clientEventInfo, ClientEventInfo.SERIALIZER)
            output.writeNullable(tweetAttachedTopicFollowPrompt.feedbackInfo, ContactSelection.SERIALIZER)
        }
    }

    companion object {
        @JvmField
        val ADAPTER: Serializer2<TweetAttachedTopicFollowPrompt2> = TweetAttachedTopicFollowPromptSerializer
    }
}
