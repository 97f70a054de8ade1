/*
 * Base for profile timeline fragments. It passes its timeline dependencies on to
 * ProfileScrollingHeaderFragment and keeps the current user taken from the feedback dispatcher.
 * scribeEvent attaches that user to every event it logs. At construction, it registers the
 * inherited scopedObject with the given registry only when the retained profile subgraph is
 * enabled and a named feature switch is on.
 */
package unnamed;

import android.content.Context;

import com.twitter.app.profiles.di.retained.BaseProfileTimelineRetainedGraph;
import com.twitter.profiles.scrollingheader.ProfileScrollingHeaderFragment;

public abstract class ProfileTimelineHeader extends ProfileScrollingHeaderFragment {

    /**
     * Current user from the feedback dispatcher; scribeEvent attaches it to each log entry.
     */
    protected TwitterUser timelineController;

    public ProfileTimelineHeader(
            TimelineDependencies timelineDependencies,
            TimelineIdentifier timelineIdentifier,
            TimelineFragmentArgs timelineFragmentArgs,
            ItemActionListener<Tweet2> viewHost,
            LingerImpressionHelper<TimelineItem6> lingerImpressionHelper,
            BoundedQueue timelineQueue,
            InlineDismissController inlineDismissController,
            ListenerList<TimelineItem6> timelineItemViewHydrationObserverList,
            Context applicationContext,
            MediaPrefetcher mediaPrefetcher,
            TimelineItemScribeReporter timelineItemScribeReporter,
            PinnedHeaderAdapter pinnedHeaderAdapter,
            DmSearchAdapterSpec<TimelineItem6> timelineItemAdapterFactory,
            ResultsHolder<ActivityResult> activityResultsHolder,
            TimelineViewportTracker timelineViewportTracker,
            ScribeAssociation2 scribeAssociation,
            FeedbackDispatcherImpl feedbackDispatcherImpl,
            ObjectRegistry registry
    ) {
        // The last two constructor arguments are not passed on; they are used only in this
        // constructor.
        super(
                timelineDependencies,
                timelineIdentifier,
                timelineFragmentArgs,
                viewHost,
                lingerImpressionHelper,
                timelineQueue,
                inlineDismissController,
                timelineItemViewHydrationObserverList,
                applicationContext,
                mediaPrefetcher,
                timelineItemScribeReporter,
                pinnedHeaderAdapter,
                timelineItemAdapterFactory,
                activityResultsHolder,
                timelineViewportTracker,
                scribeAssociation
        );
        timelineController = feedbackDispatcherImpl.currentUser;
        // isRetainedSubgraphEnabled reads objectGraphs, so this check depends on the superclass
        // constructor having set it up. The feature switch is read only when the subgraph check
        // passes.
        if (isRetainedSubgraphEnabled() && FeatureSwitches
                .getCurrent()
                .getBoolean("consideration_lonely_birds_good_impression_android_enabled")) {
            registry.register(scopedObject);
        }
    }

    @Override
    protected void scribeEvent(EventName name, String item) {
        // The event is built with its item and given the user before it is logged.
        ClientEventLog eventLog = new ClientEventLog(name).withItem(item);
        ScribeUserAttacher.attach(eventLog, this.timelineController);
        Analytics.log(eventLog);
    }

    /**
     * @return
     * Whether the retained profile timeline subgraph is enabled.
     */
    protected final boolean isRetainedSubgraphEnabled() {
        // The retained object graph must be a BaseProfileTimelineRetainedGraph, or the cast throws
        // ClassCastException.
        return ((BaseProfileTimelineRetainedGraph) objectGraphs.getRetainedObjectGraph())
                        .getRetainedSubgraph()
                        .isEnabled();
    }
}
