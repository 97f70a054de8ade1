package unnamed;

public final class TweetReactionTimelineProvider implements Provider3<TweetReactionTimeline> {

    public static TweetReactionTimeline provide(TimelineArgs timelineArgs) {
        // Builds the timeline from timelineArgs and returns it through ProviderUtils3.wrap.
        return ProviderUtils3.wrap(TweetReactionTimelineProviders.provideTimelineArgs(timelineArgs));
    }
}
