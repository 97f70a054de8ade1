/*
 * Serializes engagement metrics as four nullable ints in a fixed order (reply, retweet, favorite,
 * quote), and deserialization reads them back into a builder in that same order.
 */
package unnamed

import java.io.IOException

object TweetEngagementMetricsSerializer : Serializer<TweetEngagementMetrics, TweetEngagementMetrics.Builder>() {

    override fun createBuilder() = TweetEngagementMetrics.Builder()

    @Throws(IOException::class, ClassNotFoundException::class)
    override fun deserializeToBuilder(input: Input, builder: TweetEngagementMetrics.Builder, revision: Int) {
        // The read order must match the write order in serializeObject because the fields are
        // positional and unlabeled; the revision is not consulted.
        builder.withReplyCount(input.readNullable(DisplayTypeSerializer.intSerializer))
                .withRetweetCount(input.readNullable(DisplayTypeSerializer.intSerializer))
                .withFavoriteCount(input.readNullable(DisplayTypeSerializer.intSerializer))
                .withQuoteCount(input.readNullable(DisplayTypeSerializer.intSerializer))
    }

    @Throws(IOException::class)
    override fun serializeObject(output: Output<*>, metrics: TweetEngagementMetrics) {
        // Each count goes through writeNullable, so a metrics object with a missing count can
        // still be written.
        output.writeNullable(metrics.replyCount, DisplayTypeSerializer.intSerializer)
        output.writeNullable(metrics.retweetCount, DisplayTypeSerializer.intSerializer)
        output.writeNullable(metrics.favoriteCount, DisplayTypeSerializer.intSerializer)
        output.writeNullable(metrics.quoteCount, DisplayTypeSerializer.intSerializer)
    }
}
