/*
 * Immutable carousel content for a feedback prompt, created only through its Builder and persisted
 * by SERIALIZER. Setters fill the builder's nullable fields, isValidBase requires both callbacks
 * and two non-blank button texts, and createInstance passes the builder to the private
 * constructor, which copies each field. The serializer writes the two callbacks and then the two
 * texts, and reads them back in the same order into a fresh builder.
 */
package unnamed

import java.io.IOException

class FeedbackPromptEntity private constructor(builder: Builder) : CarouselItemContent {

    @JvmField
    val feedbackTweet = builder.feedbackTweet
    /**
     * The !! asserts throw NullPointerException if a builder reaches the constructor without this
     * value; isValidBase rejects builders missing any of these four values.
     */
    val positiveCallback = builder.positiveCallback!!
    val negativeCallback = builder.negativeCallback!!
    val positiveButtonText = builder.positiveButtonText!!
    val negativeButtonText = builder.negativeButtonText!!
    @JvmField
    val reactiveTriggers = builder.reactiveTriggers

    class Builder : ObjectBuilder<FeedbackPromptEntity>() {

        internal var feedbackTweet: ApiTweet? = null
        internal var positiveCallback: URTCallback? = null
        internal var negativeCallback: URTCallback? = null
        internal var positiveButtonText: String? = null
        internal var negativeButtonText: String? = null
        internal var reactiveTriggers: ShowMoreConfig? = null

        /**
         * Adds to the base checks: both callbacks must be set and both button texts must be
         * neither null, empty nor whitespace only, so a text of "  " fails.
         */
        override fun isValidBase(): Boolean = super.isValidBase()
                && positiveCallback != null
                && negativeCallback != null
                && !positiveButtonText.isNullOrBlank()
                && !negativeButtonText.isNullOrBlank()

        fun setNegativeButtonText(negativeButtonText: String): Builder {
            this.negativeButtonText = negativeButtonText
            return this
        }

        fun setNegativeCallback(negativeCallback: URTCallback): Builder {
            this.negativeCallback = negativeCallback
            return this
        }

        fun setPositiveButtonText(positiveButtonText: String): Builder {
            this.positiveButtonText = positiveButtonText
            return this
        }

        fun setPositiveCallback(positiveCallback: URTCallback): Builder {
            this.positiveCallback = positiveCallback
            return this
        }

        /**
         * Unlike the other setters this one accepts null, which clears any earlier value.
         */
        fun setReactiveTriggers(reactiveTriggers: ShowMoreConfig?): Builder {
            this.reactiveTriggers = reactiveTriggers
            return this
        }

        fun setFeedbackTweet(feedbackTweet: ApiTweet): Builder {
            this.feedbackTweet = feedbackTweet
            return this
        }

        override fun createInstance(): FeedbackPromptEntity = FeedbackPromptEntity(this)
    }

    private class FeedbackPromptEntitySerializer : BuilderSerializer<FeedbackPromptEntity, Builder>() {

        override fun createBuilder(): Builder = Builder()

        @Throws(IOException::class)
        override fun serializeFields(output: Output<*>, entity: FeedbackPromptEntity) {
            // Only the callbacks and button texts are written; feedbackTweet and reactiveTriggers
            // are left out, so an entity read back has both as null.
            output.writeObject(entity.positiveCallback, URTCallback.SERIALIZER)
            output.writeObject(entity.negativeCallback, URTCallback.SERIALIZER)
            output.writeString(entity.positiveButtonText)
            output.writeString(entity.negativeButtonText)
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeFields(input: Input, builder: Builder, version: Int) {
            // Reads must follow the write order of serializeFields exactly: positive callback,
            // negative callback, positive text, negative text; version is not consulted.
            builder.setPositiveCallback(input.readNotNullObject(URTCallback.SERIALIZER))
            builder.setNegativeCallback(input.readNotNullObject(URTCallback.SERIALIZER))
            builder.setPositiveButtonText(input.readNotNullString())
            builder.setNegativeButtonText(input.readNotNullString())
        }
    }

    companion object {
        @JvmField
        val SERIALIZER: Serializer<FeedbackPromptEntity> = FeedbackPromptEntitySerializer()
    }

}
