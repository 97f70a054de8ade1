/*
 * Holds up to four optional engagement counts for a tweet and writes them as a JSON object. The
 * companion's from maps a Tweet3's counts through toNullIfMissing and assembles them with the
 * fluent Builder, whose isValid reports whether at least one count is present; serialize emits
 * only the counts that are non-null.
 */
package unnamed

import java.io.IOException

data class TweetEngagementMetrics private constructor(
    val replyCount: Int?,
    val retweetCount: Int?,
    val favoriteCount: Int?,
    val quoteCount: Int?
) {
    constructor(tweet: Tweet) : this(tweet.quoteTotal, tweet.retweetTotal, tweet.retweetCount, tweet.data.quoteCount)

    companion object {
        // The value -1 marks a count as absent: -1 becomes null, while 0 or 12 pass through
        // unchanged.
        private fun toNullIfMissing(`val`: Int): Int? {
            return if (`val` == -1) null else `val`
        }

        @JvmStatic
        fun from(tweet: Tweet3): TweetEngagementMetrics? {
            return Builder()
                .withFavoriteCount(toNullIfMissing(tweet.favoriteCount))
                .withReplyCount(toNullIfMissing(tweet.replyCount))
                .withRetweetCount(toNullIfMissing(tweet.retweetCount))
                .withQuoteCount(toNullIfMissing(tweet.quoteCount)).buildOrNull()
        }
    }

    /**
     * Mutable builder; each with-method overwrites one count and returns the same instance for
     * chaining.
     */
    data class Builder(
        private var replyCount: Int? = null,
        private var retweetCount: Int? = null,
        private var favoriteCount: Int? = null,
        private var quoteCount: Int? = null
    ) : ObjectBuilder<TweetEngagementMetrics>() {

        fun withFavoriteCount(favoriteCount: Int?): Builder {
            this.favoriteCount = favoriteCount
            return this
        }

        fun withQuoteCount(quoteCount: Int?): Builder {
            this.quoteCount = quoteCount
            return this
        }

        fun withReplyCount(replyCount: Int?): Builder {
            this.replyCount = replyCount
            return this
        }

        fun withRetweetCount(retweetCount: Int?): Builder {
            this.retweetCount = retweetCount
            return this
        }

        override fun isValid(): Boolean {
            // Any single non-null count is enough, e.g. only quoteCount=0 is valid, while all four
            // null is not.
            for (count in listOf<Int?>(replyCount, retweetCount, favoriteCount, quoteCount)) {
                if (count != null) {
                    return true
                }
            }
            return false
        }

        override fun createObject(): TweetEngagementMetrics {
            return TweetEngagementMetrics(replyCount, retweetCount, favoriteCount, quoteCount)
        }
    }

    @Throws(IOException::class)
    fun serialize(gen: JsonGenerator) {
        gen.writeStartObject()
        // Null counts are omitted rather than written, so replyCount=3 with the rest null produces
        // {"reply_count":3}.
        if (replyCount != null) {
            gen.writeNumberField("reply_count", replyCount)
        }
        if (retweetCount != null) {
            gen.writeNumberField("retweet_count", retweetCount)
        }
        if (favoriteCount != null) {
            gen.writeNumberField("favorite_count", favoriteCount)
        }
        if (quoteCount != null) {
            gen.writeNumberField("quote_count", quoteCount)
        }
        gen.writeEndObject()
    }
}
