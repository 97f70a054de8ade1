/*
 * Logs impressions of user engagement items to Analytics, tagged with the page and section of the
 * PageSection it was built with. For each item, when the superclass's shouldLog accepts the user's
 * string id, a "results" entry is logged, plus an "impression" entry if the caller asks for it.
 * Apart from that check, promoted content is logged as a promoted impression event, and its
 * impression id is kept in seenImpressionIds, which lives as long as this logger. logImpressions
 * takes the same path with no callback.
 */
package unnamed;

import java.util.Set;

public class ImpressionLogger2 extends AbstractImpressionLogger<String> {
    private final PageSection viewerSource;
    /**
     * Grows by one impression id per promoted item logged and is never cleared, so the once-only
     * rule covers this logger's whole lifetime.
     */
    private final Set<String> seenImpressionIds = ConcurrentSets.emptySet();

    public ImpressionLogger2(UserManager userManager, final PageSection viewerSource) {
        super(userManager);
        this.viewerSource = viewerSource;
    }

    /**
     * Builds one client event: page and section come from viewerSource, the component comes from
     * the item's event info, the element defaults to "user", and the action is the given string
     * ("results" or "impression").
     */
    private ClientEventLog buildImpressionEntry(String element, EngagementItem engagementItem, int position) {
        final PromotedTweetInfo promotedTweetInfo = engagementItem.item.promotedContent;
        final ClientEventInfo clientEventInfo = engagementItem.getClientEventInfo();
        final String earlierOptionalValue = clientEventInfo != null ? clientEventInfo.component : null;
        // An event info with an empty or missing element falls back to "user"; a missing event
        // info also leaves the component null.
        final String currentOptionalValue = (clientEventInfo != null && StringUtilsKt.isNotEmpty(clientEventInfo.element))
                ? clientEventInfo.element : "user";
        final ClientEventLogBuilder<ClientEventLog> searchBuilder = new ClientEventLog(
                viewerSource.getPage(),
                viewerSource.getSection(),
                earlierOptionalValue,
                currentOptionalValue,
                element);
        final TwitterUser tweet = engagementItem.item;
        final ScribeItem2 scribeItem =
                ScribeItemFactory.create(tweet.userId, promotedTweetInfo, null, null,
                        clientEventInfo, -1, tweet.flags);

        // -1 means "no position", so the scribe item keeps whatever position ScribeItemFactory
        // gave it. Any other value, e.g. 3, overwrites it.
        if (position != -1) {
            scribeItem.position = position;
        }
        return searchBuilder.withScribeItem(scribeItem);
    }

    public void logImpressions(EngagementItem contextualTweet, int position, boolean shouldSpecificLog) {
        logImpressionsFor(contextualTweet, position, shouldSpecificLog, null);
    }

    public void logImpressionsFor(EngagementItem contextualTweet, int position,
                                  boolean shouldSpecificLog, ScribeCallback scribeCallback) {
        final TwitterUser tweet = contextualTweet.item;
        final PromotedTweetInfo promotedTweetInfo = tweet.promotedContent;
        // The superclass's shouldLog decides from the user's string id. A rejected id skips both
        // regular entries, but the promoted check below still runs.
        if (this.shouldLog(tweet.getStringId())) {
            Analytics.log(buildImpressionEntry("results", contextualTweet, position).withCallback(scribeCallback));
            if (shouldSpecificLog) {
                Analytics.log(buildImpressionEntry("impression", contextualTweet, position).withCallback(scribeCallback));
            }
        }
        // Promoted impressions are logged only once per impression id
        if (promotedTweetInfo != null && !seenImpressionIds.contains(promotedTweetInfo.impressionId)) {
            Analytics.log(PromotedEvent.builderFromTweet(CardEventType.IMPRESSION, promotedTweetInfo).build());
            seenImpressionIds.add(promotedTweetInfo.impressionId);
        }
    }
}
