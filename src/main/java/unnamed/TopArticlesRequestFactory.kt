/*
 * Turns a time window into top-article timeline requests. The following-timeline request is always
 * built, and a friends-of-friends request is appended only when that feature is enabled. Both
 * requests use the window's long value as the cache key.
 */
package unnamed

class TopArticlesRequestFactory : Mapper<Milliseconds, List<TopArticlesRequest>> {
    override fun apply(timeWindowInMillis: Milliseconds): MutableList<TopArticlesRequest> {
        val userIdentifier = ColumnIndexes.TOP_ARTICLES_FOLLOWING
        val requestCacheKey = timeWindowInMillis.longValue()
        val graphQlRequest = GraphQlRequest2.Builder().setFirst("").setSecond("top_articles_following").build()
        val timelineInfo = createTimelineInfo(timeWindowInMillis)
        val requests: MutableList<TopArticlesRequest> =
            mutableListOf(
                TopArticlesRequest(userIdentifier, requestCacheKey, graphQlRequest, timelineInfo)
            )

        if (TopArticlesFeatures.isFriendsOfFriendsEnabled()) {
            val fofUserIdentifier = ColumnIndexes.TOP_ARTICLES_FOF
            val fofCacheKey = timeWindowInMillis.longValue()
            val fofGraphQlRequest =
                GraphQlRequest2.Builder().setFirst("").setSecond("top_articles_fof").build()
            // The friends-of-friends info copies the base timeline info and adds the FOF seed type
            // as a variable.
            val fofTimelineInfo = GraphQlTimelineInfo.Builder(createTimelineInfo(timeWindowInMillis))
                .putStringVariable("article_list_seed_type", ArticleSeed.Type.FOF.toString()).build()

            requests.add(
                TopArticlesRequest(fofUserIdentifier, fofCacheKey, fofGraphQlRequest, fofTimelineInfo)
            )
        }

        return requests
    }

    private fun createTimelineInfo(timeWindowInMillis: Milliseconds): GraphQlTimelineInfo {
        val builder = GraphQlTimelineInfo.Builder()
            .setOperationName("top_articles_timeline")
            .setTimelinePath("timeline_response", "timeline")
        // The window is sent as `time_window_millis` only when the time-window feature is on;
        // otherwise it affects just the cache key.
        if (TopArticlesFeatures.isTimeWindowEnabled()) {
            builder.putLongVariable("time_window_millis", timeWindowInMillis.longValue())
        }
        return builder.build()
    }

    companion object
}
