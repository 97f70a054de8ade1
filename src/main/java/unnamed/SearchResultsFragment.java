/*
 * A timeline fragment that configures its list under the scribe name "search_results" with an
 * error view that can retry. It logs item impressions and errors together with the host's search
 * details. When the author-refresh feature is on, it asks a TimelineAuthorRefresher to refresh
 * stale authors in received cursor lists. The firstLoad flag marks whether the next refresh is the
 * first since resume: it starts true, is cleared after a refresh, and is set again in onResume.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public class SearchResultsFragment extends BaseProfileFragment {
    private final TimelineAuthorRefresher analyticsBridge;
    private boolean firstLoad = true;
    private final ImpressionLogger impressionLogger;
    protected final UserManager pageState;

    public SearchResultsFragment(TimelineDependencies dependencies, TimelineIdentifier timelineId, TimelineFragmentArgs listArgs, ItemActionListener<Tweet2> itemActionListener, LingerImpressionHelper<TimelineItem6> lingerImpressionHelper, BoundedQueue itemQueue, InlineDismissController inlineDismissController, ListenerList<TimelineItem6> timelineItemListeners, Context context, MediaPrefetcher mediaPrefetcher, TimelineItemScribeReporter itemScribeReporter, PinnedHeaderAdapter pinnedHeaderAdapter, DmSearchAdapterSpec<TimelineItem6> headlessAdapterSpec, EventSource<ActivityResult> onActivityResult, TimelineViewportTracker viewportTracker, ScribeAssociation2 scribeAssociation, ViewLifecycleComponent lifecycleComponent, Provider<TimelineAuthorRefresher> analyticsBridgeProvider, UserManager pageState) {
        super(dependencies, timelineId, listArgs, itemActionListener, lingerImpressionHelper, itemQueue, inlineDismissController, timelineItemListeners, context, mediaPrefetcher, itemScribeReporter, pinnedHeaderAdapter, headlessAdapterSpec, onActivityResult, viewportTracker, scribeAssociation);
        this.pageState = pageState;
        registerComponent(lifecycleComponent);
        // The refresher is obtained from its provider only when the feature is enabled at
        // construction; otherwise it stays null and onResultsReceived skips refreshing.
        this.analyticsBridge = AuthorRefreshFeature.INSTANCE.isEnabled() ? analyticsBridgeProvider.get() : null;
        this.impressionLogger = new ImpressionLogger(LoggedInFilter.createDefaultSettings(), ScribeContext.create(getScribePage(), getScribeSectionName()));
    }

    /**
     * Clears the current items before loading again, so a retry from the error button starts from
     * an empty list.
     */
    private void resetAndLoad() {
        clearItems();
        loadItems(3);
    }

    @Override
    public ListConfig.Builder configureSearch(ListConfig.Builder builder) {
        builder.setScribeName("search_results");
        ErrorViewConfig.Builder newBuilder = new ErrorViewConfig.Builder();
        newBuilder.setTitle(StringResolver.resolve(ActionLabelsC.errorTitle)).setMessage(StringResolver.resolve(ActionLabelsC.errorMessage)).setButtonText(StringResolver.resolve(ActionLabelsC.retryLabel)).setButtonType(1);
        builder.emptyState().errorView().setLayout(DimenIdentifier.searchError).setConfig(new ErrorStates.ViewConfiguration2(newBuilder.build()).setOnButtonClick(() -> {
            resetAndLoad();
        }));
        return builder;
    }

    @Override
    protected void onResultsReceived(ItemList4<TimelineItem6> itemList) {
        super.onResultsReceived(itemList);
        // A refresh needs TimelineFeatures.isRefreshEnabled, the feature flag, a non-null
        // refresher and a CursorItemList; other lists are skipped and leave firstLoad unchanged.
        if (TimelineFeatures.isRefreshEnabled() && AuthorRefreshFeature.INSTANCE.isEnabled()) {
            TimelineAuthorRefresher timelineAuthorRefresher = this.analyticsBridge;
            if (timelineAuthorRefresher != null && (itemList instanceof CursorItemList)) {
                timelineAuthorRefresher.refreshIfStale((CursorItemList) itemList, this.firstLoad);
                this.firstLoad = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AuthorRefreshFeature.INSTANCE.isEnabled()) {
            this.firstLoad = true;
        }
    }

    @Override
    protected void showError(EventName eventName, String query) {
        // Assumes the view host is a MainHost; any other host makes this cast throw
        // ClassCastException.
        MainHost host = (MainHost) getViewHost();
        Analytics.log(((ClientEventLog) new ClientEventLog(eventName).setQuery(query)).setSearchDetails(host.getSearchDetails()));
    }

    /**
     * Logs an impression for each bound item, together with its position and the host's search
     * details.
     */
    @Override
    protected void bindItem(ModuleDetails itemView, int position) {
        MainHost host = (MainHost) getViewHost();
        ImpressionLogger logger = this.impressionLogger;
        if (logger != null) {
            logger.logImpression(itemView, position, host.getSearchDetails());
        }
    }
}
