/*
 * Records visibility changes into a histogram tracker and logs a display-session event for the
 * promoted tweet whenever a change starts or ends at zero. Each log takes snapshots of the
 * primary, secondary and display histograms and adds the width, height and theme. It serializes
 * that to JSON and attaches it as the details of a DISPLAY_SESSION event built from the tweet
 * info.
 */
package unnamed;

public class ChromeCardPresenter implements Callback7 {

    private final PromotedTweetInfo session;
    private final EventLogger<PromotedEvent> eventLogger;
    private final SessionHistogramRecorder touchTracker;
    private final Size3 widthProvider;
    private final Size3 heightProvider;
    private final boolean useDarkTheme;

    ChromeCardPresenter(
            PromotedTweetInfo session,
            EventLogger<PromotedEvent> eventLogger,
            Size3 widthProvider,
            Size3 heightProvider,
            SessionHistogramRecorder touchTracker,
            boolean useDarkTheme
            ) {
        this.session = session;
        this.eventLogger = eventLogger;
        this.widthProvider = widthProvider;
        this.heightProvider = heightProvider;
        this.touchTracker = touchTracker;
        this.useDarkTheme = useDarkTheme;
    }

    private DisplaySessionDetails buildEvent() {
        return new DisplaySessionDetails.Builder()
                .setPrimaryHistogram(touchTracker.getPrimaryHistogram().snapshot())
                .setSecondaryHistogram(touchTracker.getSecondaryHistogram().snapshot())
                .setDisplayHistogram(touchTracker.getDisplayHistogram().snapshot())
                .setWidth(widthProvider)
                .setHeight(heightProvider)
                .setDarkTheme(useDarkTheme)
                .build();
    }

    private void logDisplaySession() {
        // JSON is built fresh on each call from the tracker's current histograms.
        String json = DisplaySessionSerializer.toJson(buildEvent());
        eventLogger.log(
                PromotedEvent.builderFromTweet(CardEventType.DISPLAY_SESSION, session)
                        .setDetails(json)
                        .build()
        );
    }

    @Override
    public void onChange(VisibilityState state) {
        // Recording comes before the zero check, so a logged event already includes this change.
        touchTracker.record(state);
        // log once either value reaches zero
        if (state.previous == 0 || state.current == 0) {
            // Runs on every qualifying change. For example, 0 to 40 logs, 40 to 70 does not, and
            // 70 to 0 logs again.
            logDisplaySession();
        }
    }
}
