/*
 * Drives a new-tweets banner over a timeline list. The constructor builds the banner in a
 * container taken from the host fragment's view, then listens for view lifecycle events and
 * completed fetches. Each completed tweets fetch records the response timeline's text as the id to
 * jump to and forwards the request to the banner. Clicking the banner scrolls the host list to an
 * item with that id. A scroll listener is attached on show and detached on destroy, and it resets
 * or updates the banner as the list detaches, scrolls or changes selection.
 */
package unnamed;

import com.twitter.timeline.newtweetsbanner.NewTweetsBanner;
import com.twitter.timeline.newtweetsbanner.StickyNewTweetsBannerPresenter;

public class NewTweetsBannerPresenter implements NewTweetsBanner.NewTweetsBannerCallbacks {

    private final NewTweetsBanner banner;
    private final Lazy<TimelineItem6> timelineHost;
    private final ListViewController.ScrollListener scrollListener;
    /**
     * Null until a fetch returns a response with a timeline; while null, banner clicks do nothing.
     */
    private String timelineId;

    public NewTweetsBannerPresenter(Lazy<TimelineItem6> timelineHost, ViewLifecycle2 lifecycle,
                                    StickyNewTweetsBannerPresenter.Factory factory, HostFragmentObjectGraph.Factory injectedHostFragmentObjectGraphFactory,
                                    EventSubscriptions eventSubscriptions, CompletableAction completableAction) {
        this.timelineHost = timelineHost;
        // The banner container comes from a graph built on the host fragment's view as it is at
        // construction time.
        HostFragmentObjectGraph graph = injectedHostFragmentObjectGraphFactory.create(timelineHost.getFragment().getView());
        this.banner = factory.create(graph.getBannerContainer(), this, lifecycle);
        // Maps list changes to banner state: detaching resets it, moving marks a scroll away, and
        // selecting clears the sticky state.
        this.scrollListener = new ListViewController.ScrollListener() {
            @Override
            public void onViewDetached(ListViewController listViewController) {
                banner.reset();
            }

            @Override
            public void onPositionChanged(ListViewController listViewController) {
                banner.onUserScrolledAway();
            }

            @Override
            public void onItemSelected(ListViewController listViewController, int i) {
                banner.onStickyChanged(false);
            }
        };

        // The scroll listener is only added once an ON_SHOW event arrives, so it is not attached
        // here.
        subscribeLifecycle(lifecycle);

        eventSubscriptions.subscribeToBEvents(this::onBannerEvent);
    }

    private void onBannerEvent(FetchResult2.FetchComplete event) {
        showTweets(event.getRequest(), event.getFetchType());
    }

    /**
     * Requests that are not a BaseTweetsRequest, or carry no response, are ignored; a response
     * without a timeline still reaches the banner but keeps the previous timelineId.
     */
    private void showTweets(Request3<?, ?> request, int fetchType) {
        if (request instanceof BaseTweetsRequest) {
            BaseTweetsRequest baseBeTweetsRequest = (BaseTweetsRequest) request;
            TimelineResponse response = baseBeTweetsRequest.getTimelineResponse();
            if (response != null) {
                if (response.timeline != null) {
                    this.timelineId = response.timeline.text;
                }

                this.banner.onTimelineUpdated(baseBeTweetsRequest, fetchType);
            }
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onBannerClicked() {
        if (timelineId != null) {
            // The item search runs on every click, against the adapter's current items, and
            // scrolls with offset 0.
            int indexToScrollTo = IterablesUtil.indexOf(timelineHost.getAdapter().getItems(), tweet -> isSameTimeline(tweet));
            timelineHost.scrollToPosition(indexToScrollTo, 0, true);
        }
    }

    @Override
    public void onPillConsumed() {

    }

    /**
     * Dismissal is signalled to the banner as the user scrolling back.
     */
    public void dismissBanner() {
        this.banner.onUserScrolledBack();
    }

    private boolean isSameTimeline(TimelineItem6 timelineItem6) {
        // Calls equals on the item's id, so that id must not be null; timelineId is non-null here
        // because onBannerClicked checks it first.
        return timelineItem6.getId().equals(this.timelineId);
    }

    private void subscribeLifecycle(ViewLifecycle2 lifecycle) {
        lifecycle.observeEvents().subscribe(new ForwardingObserver<ViewLifecycleEvent>() {
            @Override
            public void onNext(ViewLifecycleEvent viewLifecycleEvent) {
                // Only ON_SHOW and ON_DESTROY act; every other event is ignored.
                switch (viewLifecycleEvent) {
                    case ON_SHOW:
                        timelineHost.getListViewController().addListener(scrollListener);
                        return;
                    case ON_DESTROY:
                        timelineHost.getListViewController().removeListener(scrollListener);
                        return;
                    default:
                        return;
                }
            }
        });
    }

}
