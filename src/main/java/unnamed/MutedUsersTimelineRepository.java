/*
 * A BaseProfileFragment subclass whose only behaviour of its own is pointing timeline requests at
 * the muted_users path; everything else comes from the base class.
 */
package unnamed;

import android.content.Context;

public class MutedUsersTimelineRepository extends BaseProfileFragment {

    /**
     * Forwards its collaborators to the BaseProfileFragment constructor unchanged.
     */
    public MutedUsersTimelineRepository(TimelineDependencies timelineDependencies, TimelineIdentifier timelineIdentifier, TimelineFragmentArgs args, ItemActionListener<Tweet2> actionListener, LingerImpressionHelper<TimelineItem6> impressionHelper, BoundedQueue boundedQueue, InlineDismissController inlineDismissController, ListenerList<TimelineItem6> listenerList, Context context, MediaPrefetcher mediaPrefetcher, TimelineItemScribeReporter timelineItemScribeReporter, PinnedHeaderAdapter adapter, ItemSelectionHandler selectionHandler, TimelineItemClickHandler clickHandler, DmSearchAdapterSpec<TimelineItem6> spec, EventSource<ActivityResult> resultEventSource, TimelineViewportTracker tracker, ScribeAssociation2 scribeAssociation2) {
        super(timelineDependencies, timelineIdentifier, args, actionListener, impressionHelper, boundedQueue, inlineDismissController, listenerList, context, mediaPrefetcher, timelineItemScribeReporter, adapter, spec, resultEventSource, tracker, scribeAssociation2);
    }

    @Override
    protected TimelineRequest.RequestBuilder configureRequest(TimelineRequest.RequestBuilder requestProperties) {
        // Adds the path muted_users to the builder it receives and returns what withPath produces,
        // so the caller continues with that result.
        return requestProperties.withPath("muted_users");
    }
}
