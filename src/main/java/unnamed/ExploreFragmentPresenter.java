/*
 * Explore timeline screen built on BaseProfileFragment. Refresh requests from the view graph are
 * funnelled into a subject and throttled, so at most one refresh starts in each 500 ms window. The
 * empty-state call-to-action skips that path: it clears the timeline and fetches again directly.
 * subscribeEvents has to be called after construction to connect the view graph's requests.
 */
package unnamed;

import android.content.Context;

import io.reactivex.subjects.PublishSubject;
import java.util.concurrent.TimeUnit;

public class ExploreFragmentPresenter extends BaseProfileFragment {

    /**
     * Every refresh request passes through this subject, so the single throttled subscription made
     * in the constructor sees all of them.
     */
    private final PublishSubject<ConstantFunction> throttleSubject;

    public ExploreFragmentPresenter(TimelineDependencies timelineDependencies,
                                    TimelineIdentifier identifier,
                                    TimelineFragmentArgs args,
                                    ItemActionListener<Tweet2> tweetContentListener,
                                    LingerImpressionHelper<TimelineItem6> lingerImpressionHelper,
                                    BoundedQueue boundedQueue,
                                    InlineDismissController inlineDismissController,
                                    ListenerList<TimelineItem6> listenerList,
                                    Context context,
                                    MediaPrefetcher mediaPrefetcher,
                                    TimelineItemScribeReporter scribeReporter,
                                    PinnedHeaderAdapter pinnedHeaderAdapter,
                                    DmSearchAdapterSpec<TimelineItem6> adapterSource,
                                    EventSource<dw> lifecycle,
                                    TimelineViewportTracker viewportTracker,
                                    ScribeAssociation2 scribeAssociation) {
        super(timelineDependencies,
                identifier,
                args,
                tweetContentListener,
                lingerImpressionHelper,
                boundedQueue,
                inlineDismissController,
                listenerList,
                context,
                mediaPrefetcher,
                scribeReporter,
                pinnedHeaderAdapter,
                adapterSource,
                lifecycle,
                viewportTracker,
                scribeAssociation);
        throttleSubject = PublishSubject.create();
        // throttleFirst passes the first event and drops the rest for the next 500 ms. Requests at
        // 0, 200 and 600 ms therefore refresh at 0 and 600 ms only. The subscription is handed
        // getSubscriptions.
        RxExtensionsKt.subscribeUntilCompletable(throttleSubject.throttleFirst(500L, TimeUnit.MILLISECONDS), this::onThrottled, getSubscriptions());
    }

    private void onThrottled(ConstantFunction event) {
        requestRefresh();
    }

    /**
     * Runs on the empty state's action click. It skips the throttle and clears the timeline before
     * calling fetchTimeline(3).
     */
    private void onCtaRefresh() {
        clearTimeline();
        fetchTimeline(3);
    }

    /**
     * The incoming value is ignored, and every request becomes the same ConstantFunction.INSTANCE.
     */
    private void emitThrottled(ConstantFunction event) {
        throttleSubject.onNext(ConstantFunction.INSTANCE);
    }

    @Override
    protected cv50.ConfigBuilder configure(cv50.ConfigBuilder requestBuilder) {
        // The empty-state view takes its label, CTA and details strings from ActionLabelsC and
        // uses the generic image. Its action click runs onCtaRefresh.
        EmptyStates.EmptyStateItem emptyItem = new EmptyStates.EmptyStateItem(new ArgumentResult.ViewConfigurationBuilder()
                .setLabel(StringResolver.fromRes(ActionLabelsC.LABEL))
                .setCta(StringResolver.fromRes(ActionLabelsC.CTA))
                .setIconRes(0)
                .setDetails(StringResolver.fromRes(ActionLabelsC.DETAILS))
                .setImage(EmptyStateImage.Generic)
                .build())
                .setOnActionClick(this::onCtaRefresh);
        requestBuilder.setScribeSection("explore");
        // showWhenEmpty makes this padded item appear when the timeline has no entries.
        requestBuilder.getEmptyState().setPadding(DimenIdentifier.EMPTY_STATE_PADDING)
                .showWhenEmpty()
                .setItem(emptyItem);
        return requestBuilder;
    }

    @Override
    public BaseTimelineFragment.LoadMode getLoadMode() {
        return BaseTimelineFragment.LoadMode.NORMAL;
    }

    /**
     * Intentionally a no-op, so this screen does not jump to an unread item.
     */
    @Override
    protected void scrollToFirstUnread(ItemId otherId) {}

    /**
     * Ten minutes, which is 600,000 ms.
     */
    @Override
    protected long getRefreshIntervalMillis() {
        return TimeUnit.MINUTES.toMillis(10L);
    }

    /**
     * Until this is called, view-graph refresh requests never reach the throttle. The constructor
     * only sets up the throttled side.
     */
    public void subscribeEvents() {
        RxExtensionsKt.subscribeNext(this.getViewGraph().refreshRequests(), this::emitThrottled);
    }
}
