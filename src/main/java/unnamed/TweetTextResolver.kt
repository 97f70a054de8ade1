/*
 * Builds attribution text only for ContentSourceImpl sources, passing the source attribution's
 * primary text, or else the tweet title, through addAtPrefix; any other data source yields null.
 */
package unnamed

class TweetTextResolver : AvAttributionController.AttributionDelegate {
    override fun buildAttribution(dataSource: TopicsEntity): String? = when (dataSource) {
        is ContentSourceImpl -> {
            val tweet = dataSource.tweet
            val sourceInfo = dataSource.tweet.sourceInfo
            // Prefers the attribution's text and falls back to the tweet's own
            if (sourceInfo?.attribution != null) {
                sourceInfo.attribution!!.primaryText.addAtPrefix()
            } else {
                tweet.title.addAtPrefix()
            }
        }
        else -> null
    }
}
