/*
 * Timeline screen for the ntab section that adds backoff-limited paging and impression logging to
 * its base profile fragment. Activation and reactivation both log a tab impression and call
 * requestIfEmpty. When the timeline already has items, requestIfEmpty queues a request keyed by
 * the first item's sort index and runs a lists request on a background executor. After each load,
 * another page may be requested when the list is exactly at its limit and the backoff has elapsed,
 * and each such request raises failCount. onShow and onReactivated reset the backoff.
 */
package unnamed;

import android.content.Context;

public class TimelineFetcher extends BaseProfileFragment {

    /**
     * Set only by resetBackoff, so waits are measured from the last reset, not from the last page
     * request.
     */
    private long lastRequestTime;
    private final TimelineRequestFactory requestFactory;
    /**
     * Counts the extra page requests made since the last reset and serves as the exponent of the
     * wait.
     */
    private long failCount;

    public TimelineFetcher(TimelineDependencies timelineDependencies,
                           TimelineIdentifier timelineIdentifier,
                           TimelineFragmentArgs timelineFragmentArgs,
                           ItemActionListener<Tweet2> itemActionListener,
                           LingerImpressionHelper<TimelineItem6> lingerImpressionHelper,
                           FollowManager followManager, InlineDismissController inlineDismissController,
                           ListenerList<TimelineItem6> list,
                           Context context,
                           MediaPrefetcher mediaPrefetcher,
                           TimelineItemScribeReporter timelineItemScribeReporter,
                           PinnedHeaderAdapter pinnedHeaderAdapter,
                           DmSearchAdapterSpec<TimelineItem6> dmSearchAdapterSpec, EventSource<ActivityResult> eventSource,
                           TimelineViewportTracker timelineViewportTracker,
                           ScribeAssociation2 scribeAssociation,
                           TimelineRequestFactory requestFactory) {

        super(timelineDependencies, timelineIdentifier, timelineFragmentArgs, itemActionListener, lingerImpressionHelper,
                followManager, inlineDismissController, list, context, mediaPrefetcher, timelineItemScribeReporter, pinnedHeaderAdapter,
                dmSearchAdapterSpec, eventSource, timelineViewportTracker, scribeAssociation);
        this.requestFactory = requestFactory;
    }

    private void maybeFetchNext() {
        // Requests page 1 only when the item count equals the limit exactly. For example, with a
        // limit of 20, 20 items qualify and 19 do not.
        if (getItems().size() == getItemLimit() && isBackoffElapsed()) {
            requestPage(1);
            // The count rises after every such request. After the first one, failCount is 1, so
            // the next request waits 10 seconds from the last reset.
            incrementFailures();
        }
    }

    private void reportItemsLoaded(ItemList4<TimelineItem6> timelineItems) {
      if (NotificationFlags.isEnabled()) {
        BadgeTracker.get().markSeen(currentUser);
      }
    }

    @Override
    protected TimelineRequest.RequestBuilder configureRequest(TimelineRequest.RequestBuilder requestBuilder) {
        // Both the scribe section and the dimension tag mark the request as belonging to the
        // notifications tab.
        requestBuilder.setScribeSection("ntab");
        requestBuilder.getParams().setDimension(DimenIdentifier.NTAB);
        return requestBuilder;
    }

    @Override
    protected int getTitleResId() { return TimelineStrings.title; }

    @Override
    protected void onShow() {
        // The impression is logged before the backoff reset and the base onShow run.
        Analytics.log(new ClientEventLog(EventName.of(buildImpressionEvent(),"impression")));
        resetBackoff();
        super.onShow();
    }

    @Override
    protected void onItemsLoaded(ItemList4<TimelineItem6> timelineItems) {
        // Order is the page check first, then the badge update, then the base handling of the
        // loaded items.
        maybeFetchNext();
        reportItemsLoaded(timelineItems);
        super.onItemsLoaded(timelineItems);
    }

    @Override
    public void onActivated() {
        super.onActivated();
        requestIfEmpty();
        logTabImpression();
    }

    @Override
    public void onReactivated() {
        super.onReactivated();
        requestIfEmpty();
        logTabImpression();
        // Reactivation resets the backoff, while plain activation does not.
        resetBackoff();
    }

    private void logTabImpression() {
        StatsReporter.get().logTabImpression(currentUser, "ntab");
    }

    private EventNamespace buildImpressionEvent() {
        return NamespaceFactory.create(TextSourceFactory.create(getTimelineArgs().getScribePage(), ""), "");
    }

    private TimelineIdentifier buildRequestInfo() {
        return new TimelineIdentifier.Builder()
                .setType(getTimelineArgs().getTimelineType())
                .setOwnerId(currentUser.getId())
                .setTag(getTimelineArgs().timelineTag).build();
    }

    // Waits 5s * 2^failCount after the last reset before allowing another fetch.
    private boolean isBackoffElapsed() {
        // Right after a reset the count is 0, so the first check passes immediately.
        if (failCount == 0) {
            return true;
        }
        // With failCount 1 the wait is 10000 ms, with 2 it is 20000 ms, and with 3 it is 40000 ms
        // after lastRequestTime. Math.pow makes the right side a double.
        return Clock3.now() >= lastRequestTime + (5000 * Math.pow(2, failCount));
    }

    private void incrementFailures() { failCount++; }

    private void sendRequest(TimelineIdentifier timelineIdentifier) throws Exception {
        // Runs on whichever thread calls it; sendRequestAsync is what moves it to the background
        // executor.
        new ListsSchema(DatabaseHelper2.createLoader(currentUser)).request(timelineIdentifier);
    }

    private void sendRequestAsync() {
        // The identifier is built on the calling thread before the hand-off, so the background
        // task only captures a finished value.
        TimelineIdentifier requestInfo = buildRequestInfo();
        BackgroundExecutor.execute(() -> sendRequest(requestInfo));
    }

    private void requestIfEmpty() {
        ItemList4<TimelineItem6> timelineItems = getTimelineItems();
        // Acts only when the list already has items; an empty list leads to no request at all.
        if (!timelineItems.isEmpty()) {
            applyFirstItem(timelineItems);
            sendRequestAsync();
        }
    }

    private void applyFirstItem(ItemList4<TimelineItem6> items) {
        TimelineItem6 firstItem = items.getItem(0);
        // A null first item adds no request, and the caller still sends the background lists
        // request.
        if (firstItem != null) {
            // The new request is anchored to the first item's sort index.
            addRequest(requestFactory.create(buildRequestInfo(), firstItem.getSortIndex()));
        }
    }

    private void resetBackoff() {
        lastRequestTime = Clock3.now();
        failCount = 0;
    }

    /**
     * Auto refresh is always enabled for this screen.
     */
    @Override
    protected boolean shouldAutoRefresh() { return true; }
}
