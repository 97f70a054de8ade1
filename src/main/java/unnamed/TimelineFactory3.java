/*
 * Builds a CachedFlowRepository for auth timelines and offers two helpers for task contexts.
 * createAuthTimeline creates three TopicsFetcher instances for the owner. Two wrap
 * AuthTimelineSource, with first arguments 1 and 2, and one wraps ExpiryTimelineSource. The
 * fetchers are routed through a QueryRoutingRequestHandler behind a CachedDataSource, which is
 * paired with the flow token store. When the token-tracking feature switch is on, each fetcher is
 * first wrapped in an InspectingDataSource. resolveCache reads the current subtask's cache, and
 * wrapConfig builds a TaskContext from the intent in the given args.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public final class TimelineFactory3 {

    public static com.twitter.onboarding.ocf.CachedFlowRepository createAuthTimeline(
            Context context,
            UserIdentifier ownerId,
            ValueSource2 authDataProvider,
            CompletableAction flowTokenStore
    ) {
        // The fetchers are created before the switch check, so both branches route the same three
        // fetchers in the same order.
        TopicsFetcher prefetchClientV2AuthTimeline = new TopicsFetcher<>(ownerId, new AuthTimelineSource(1,
                context, authDataProvider
        ));
        TopicsFetcher clientV2ToSpeedAuthTimeline = new TopicsFetcher<>(ownerId, new AuthTimelineSource(2,
                context, authDataProvider
        ));
        TopicsFetcher expiryAuthTimeline = new TopicsFetcher<>(ownerId, new ExpiryTimelineSource(
                context, authDataProvider
        ));

        if (FeatureSwitches.getCurrent().getBoolean("auth_timeline_token_tracking_enabled")) {
            // Each source shares one tracker so auth token changes can be followed.
            TokenTracker tokensTracker = new TokenTracker();
            return new com.twitter.onboarding.ocf.CachedFlowRepository(
                    new CachedDataSource<>(
                            new QueryRoutingRequestHandler(
                                    new InspectingDataSource<>(prefetchClientV2AuthTimeline, tokensTracker),
                                    new InspectingDataSource<>(clientV2ToSpeedAuthTimeline, tokensTracker),
                                    new InspectingDataSource<>(expiryAuthTimeline, tokensTracker)
                            )
                    ),
                    flowTokenStore
            );
        }

        return new com.twitter.onboarding.ocf.CachedFlowRepository(new CachedDataSource<>(
                new QueryRoutingRequestHandler(
                        prefetchClientV2AuthTimeline,
                        clientV2ToSpeedAuthTimeline,
                        expiryAuthTimeline
                )), flowTokenStore);
    }

    public static SerializableRecord3 resolveCache(TaskContext taskContext) {
        return taskContext.getCurrentSubtask().getCache();
    }

    public static TaskContext wrapConfig(IntentArgs2 config) {
        return TaskContexts.fromIntent(config.intent);
    }
}
