package unnamed;

import dagger.internal.Preconditions;

public final class TweetReactionTimelineProvider implements Provider3<TweetReactionTimeline> {

    public static TweetReactionTimeline provide(TimelineArgs timelineArgs) {
        // Builds the timeline from timelineArgs and returns it through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(TweetReactionTimelineProviders.provideTimelineArgs(timelineArgs));
    }
}
