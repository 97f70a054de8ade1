/*
 * Holds a tweet's quick-promote eligibility and serializes it. The serializer writes the single
 * eligibility object, and reading puts it back into a builder, which then constructs the value.
 */
package unnamed

import java.io.IOException

data class TweetQuickPromoteEligibility(
    @JvmField
    val eligibility: EligibilityReason
) {
    object Serializer : SerializerBase<TweetQuickPromoteEligibility, Builder>() {
        override fun createBuilder(): Builder {
            return Builder()
        }
        
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeToBuilder(input: Input, builder: Builder, i: Int) {
            val eligibility = input.readNotNullObject(EligibilityReason.serializer)
            builder.setEligibility(eligibility)
        }
        
        @Throws(IOException::class)
        override fun serializeValue(
            output: ObjectOutput2<*>,
            tweetQuickPromoteEligibility: TweetQuickPromoteEligibility
        ) {
            output.writeObject(tweetQuickPromoteEligibility.eligibility, EligibilityReason.serializer)
        }
    }
    
    class Builder() : ObjectBuilder<TweetQuickPromoteEligibility>() {
        /**
         * The field starts as Unknown, so a builder that never receives an eligibility builds an
         * Unknown value.
         */
        private var eligibility: EligibilityReason = EligibilityReason.Unknown
        
        public fun setEligibility(eligibility: EligibilityReason): Builder {
            this.eligibility = eligibility
            return this
        }
        
        override fun createInstance(): TweetQuickPromoteEligibility {
            return TweetQuickPromoteEligibility(eligibility)
        }
    }
    
    companion object {
        /**
         * Exposed as a static field for Java callers and typed as the general serializer
         * interface.
         */
        @JvmField
        val SERIALIZER: Serializer2<TweetQuickPromoteEligibility> = Serializer
    }
}
