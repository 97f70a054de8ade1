/*
 * Builds the timeline request for a tweet's likers: a "favoriters_timeline" GraphQL query with the
 * tweet id as a string variable, wrapped with a localized title, a per-tweet cache key and the
 * enabled flag.
 */
package unnamed;

import android.content.res.Resources;

public class LikesActivityRequests {
    private static GraphQlQuery2 buildFavoritersRequest(final long tweetId) {
        return new GraphQlQuery2.Builder()
                .setOperationName("favoriters_timeline")
                .setResponseKeys("timeline_response", "timeline")
                .putVariable("tweet_id", String.valueOf(tweetId))
                .build();
    }

    public static TimelineRequest buildLikesActivitySummaryRequest(final Resources resources, final long tweetId) {
        return new TimelineRequest.Builder()
                .setQuery(buildFavoritersRequest(tweetId))
                .setTitle(resources.getString(LikesStringIds.title))
                .setCacheKey("LikesActivitySummaryTimeline-" + tweetId)
                .setEnabled(true)
                .build();
    }
}
