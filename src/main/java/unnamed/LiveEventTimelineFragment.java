/*
 * Extends the base timeline for a live event. The constructor wires a new-item banner presenter to
 * the timeline's item collection and scroll observer, registers this fragment as the live event
 * notifier's state and starts it, and onDestroy stops that notifier before the base teardown.
 * Notifier callbacks refresh the timeline or pass a value on to showBanner once the list is ready.
 * Scribe events are first mapped through the event lookup and logged against the event timeline
 * id. When the view is ready, the live event banner view is bound at once if present, or when its
 * stub inflates.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;
import com.twitter.ui.view.GroupedRowView;
import com.twitter.ui.widget.NewItemBannerView;

public class LiveEventTimelineFragment extends BaseTimelineFragment implements
        LiveEventPresenter2.State,
        NewItemBannerPresenter.Listener {

    private final LiveEventScribeLogger scribeLogger;
    private final LiveEventPresenter2 liveEventNotifier;
    private final LiveEventLookup eventLookup;
    private final LiveEventBannerBinder bannerBinder;
    /**
     * May be null; shouldShowBanner then treats the experiment as off.
     */
    private final LiveEventExperimentConfig experimentConfig;

    public LiveEventTimelineFragment(
            TimelineDependencies dependencies,
            TimelineIdentifier timelineIdentifier,
            TimelineArgs args,
            Provider3<Tweet> draftTweetProvider,
            LingerImpressionHelper<TimelineItem5> lingerImpressionHelper,
            FollowManager followManager,
            InlineDismissController inlineDismissController,
            ItemCollectionProvider<TimelineItem5> pageableItemList,
            Context context,
            MediaPrefetcher mediaPrefetcher,
            TimelineItemScribeReporter timelineItemScribeReporter,
            PinnedHeaderAdapter headerDelegate,
            DmSearchAdapterSpec<TimelineItem5> adapterFactory,
            ResultsHolder<SearchResult> resultsHolder,
            ViewportController viewportController,
            ScribeAssociation scribeContext,
            LiveEventScribeLogger scribeLogger,
            LiveEventPresenter2 liveEventNotifier,
            LiveEventBannerParser bannerParser,
            LiveEventLookup eventLookup,
            LiveEventBannerBinder bannerBinder,
            LiveEventExperimentConfig experimentConfig) {
        super(dependencies,
                timelineIdentifier,
                args,
                draftTweetProvider,
                lingerImpressionHelper,
                followManager,
                inlineDismissController,
                pageableItemList,
                context,
                mediaPrefetcher,
                timelineItemScribeReporter,
                headerDelegate,
                adapterFactory,
                resultsHolder,
                viewportController,
                scribeContext);

        this.scribeLogger = scribeLogger;
        this.liveEventNotifier = liveEventNotifier;
        this.eventLookup = eventLookup;
        this.bannerBinder = bannerBinder;
        this.experimentConfig = experimentConfig;

        // The host's view is read here in the constructor, so the timeline view has to exist by
        // the time the fragment is built.
        NewItemBannerView banner = (NewItemBannerView) getTimelineViewHost().getView().findViewById(ResourceIds44.newItemBanner);
        // The args are used as live event timeline args, and their event timeline id keys the
        // banner presenter.
        LiveEventTimelineArgs eventArgs = ObjectUtils.cast(args);
        addPresenter(new NewItemBannerPresenter(this,
                banner,
                eventArgs.getEventTimelineId(),
                scribeLogger,
                bannerParser,
                getTimelineItemCollection(),
                dependencies.getLifecycle(),
                getScrollObserver()));


        // monitor live event updates
        liveEventNotifier.setState(this);
        // setState comes before start so that any callback to onEventAvailable or
        // onEventStateChanged already reaches this fragment.
        liveEventNotifier.start();
        // Enables nested scrolling on the list view so it can cooperate with an enclosing
        // scrolling parent.
        androidx.core.view.ViewCompat.setNestedScrollingEnabled(getListViewHost().getListWrapper().getView(), true);
    }

    @Override
    protected void scribeEvent(EventName eventName, String eventId) {
        // A lookup hit replaces the passed event name: an id the lookup knows is logged under its
        // mapped name, while an unknown id (null result) keeps eventName.
        EventName resolvedEvent = HandlerHelper.checkNotNull(eventLookup).lookup(eventId);
        LiveEventTimelineArgs eventArgs = ObjectUtils.cast(getArgs());
        HandlerHelper.checkNotNull(scribeLogger).logEvent(
                resolvedEvent != null ? resolvedEvent : eventName, eventArgs.getEventTimelineId());

    }

    @Override
    public ViewHost.ListOptions configureListOptions(ViewHost.ListOptions baseOptions) {
        // Gives the list its own name and the live event layout while keeping the other settings
        // the caller put in the base options.
        baseOptions.setName("live_event");
        baseOptions.setLayout(ListLayouts.liveEvent);
        return baseOptions;
    }

    @Override
    public void onDestroy() {
        // Stops the notifier started in the constructor before the base class tears down.
        liveEventNotifier.stop();
        super.onDestroy();
    }

    /**
     * Callback from observing a live event state.
     */
    @Override
    public void onEventAvailable() {
        // A newly available event triggers a full timeline refresh.
        refreshTimeline();
    }

    /**
     * Does nothing until the list controller reports the list ready, so earlier calls are dropped
     * rather than queued; the value goes to showBanner unchanged.
     */
    private void updateBannerPosition(final int on) {
        if (listController.isListReady()) {
            showBanner(on);
        }
    }

    /**
     * Callback for a live event state change.
     */
    @Override
    public void onEventStateChanged() {
        // State changes and refreshBanner differ only in the value handed on to showBanner.
        updateBannerPosition(4);
    }

    public void refreshBanner() {
        updateBannerPosition(2);
    }

    @Override
    protected void onItemImpression(final TimelineItem5 timelineItem, final View impressionView) {
        // Impressions on views that are not grouped rows return here without reaching the base
        // handler.
        if (!(impressionView instanceof GroupedRowView)) {
            return;
        } else if (shouldShowBanner(timelineItem) || timelineItem.getDisplayInfo().displayType == 10) {
            GroupedRowDecorator.decorate(ObjectUtils.cast(impressionView), true, timelineItem.getDisplayInfo().topDivider, timelineItem.getDisplayInfo().bottomDivider);
            return;
        }
        super.onItemImpression(timelineItem, impressionView);
    }

    private boolean shouldShowBanner(TimelineItem5 timelineItem) {
        // True only when the experiment config exists, its variant is 1 and the item's entity sits
        // at position 0.
        return experimentConfig != null && experimentConfig.getVariant() == 1 && getPositionOf(timelineItem.entityId) == 0;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // The banner is bound after the base view setup so the timeline view is available to
        // search.
        inflateBanner();
    }

    private void inflateBanner() {
        final View rootView = getTimelineViewHost().getView();
        final View bannerView = rootView.findViewById(ProgressResIds.liveEventBanner);

        // A present banner view is bound at once; a missing one means the stub has not been
        // inflated yet.
        if (bannerView != null) {
            HandlerHelper.checkNotNull(bannerBinder).bind(bannerView);
        } else {
            // bind once the banner stub has been inflated
            ((ViewStub) rootView.findViewById(AndroidIds.liveEventBannerStub))
                    .setOnInflateListener((viewStub, view1) -> bindBanner(rootView, viewStub, view1));
        }
    }

    private void bindBanner(View rootView, ViewStub viewStub, View view1) {
        // Finds the banner again by its id in the root view after inflation and binds that view.
        final View inflatedView = rootView.findViewById(ProgressResIds.liveEventBanner);
        HandlerHelper.checkNotNull(bannerBinder).bind(inflatedView);
    }
}
