/*
 * Builds the config for a timeline of a tweet's retweeters: a GraphQL retweeters_timeline request
 * keyed by tweet id, a title, a per-tweet timeline key, refresh, and an empty state.
 */
package unnamed;

import android.content.res.Resources;

/**
 * A collection of Timeline builders with endpoint configs to query retweet timeline information.
 */
public class RetweetRequests {

    /**
     * The id goes in as a decimal string, and the timeline is read from timeline_response, then
     * timeline.
     */
    private static GraphQlTimelineInfo buildRetweetersRequest(long retweetedTweetId) {
        return new GraphQlTimelineInfo.Builder()
                .setOperationName("retweeters_timeline")
                .setTimelinePath("timeline_response", "timeline")
                .addVariable("tweet_id", String.valueOf(retweetedTweetId))
                .build();
    }

    public static TimelineConfig buildRetweetsTimeline(Resources resources, long retweetedTweetId) {
        // The key embeds the tweet id, so id 42 gives RetweetsActivitySummaryTimeline-42 and each
        // tweet gets its own timeline key.
        return new TimelineConfig.Builder()
                .setRequest(buildRetweetersRequest(retweetedTweetId))
                .setTitle(resources.getString(RetweetStrings.retweets_title))
                .setTimelineKey("RetweetsActivitySummaryTimeline-" + retweetedTweetId)
                .setRefreshEnabled(true)
                .setEmptyState(new ArgumentResult.ViewConfigurationBuilder()
                        .setScribeSection(ScribeSection.Topics)
                        .setHeader(StringResolver.fromResource(RetweetStrings.retweets_empty_title))
                        .setDescription(StringResolver.fromResource(RetweetStrings.retweets_empty_description))
                        .build())
                .build();
    }
}
