/*
 * Keeps a leaderboard list in step with its sources. fetch() subscribes to the remote leaderboard
 * and also shows cached entries at once, while refresh() only reloads the cache. Both feed
 * updateItems, which drops or marks muted users according to filterMuted before handing the list
 * and the loading flag to the adapter. Swipe callbacks from SwipeController become follow,
 * unfollow or action-handler calls, and cache events received after attach() reload the list or
 * reset the swipe state. reset() disposes the poll subscription, stops the refresher and clears
 * the adapter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import tv.periscope.android.api.PsUser;
import tv.periscope.android.event.CacheEvent;
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl;
import io.reactivex.Observer;

public class AvatarLeaderboardPresenter implements SwipeController.Listener {
    private static final String TAG = "dg7";

    private final UserActionHandler actionHandler;
    private final LeaderboardAdapter adapter;
    private final LeaderboardDataSource dataSource;
    private final CacheEventBus eventBus;
    private final RefreshTimer refresher;
    private final ParticipantManager participantManager;
    private final SwipeController swipeController;
    private final FollowActions followService;
    private final boolean filterMuted;
    private final boolean removable;
    private BroadcastSummary summary;

    private DisposableHandle pollSubscription;
    private boolean loading;

    public AvatarLeaderboardPresenter(
            SwipeController swipeController,
            LeaderboardAdapter adapter,
            LeaderboardDataSource dataSource,
            UserActionHandler actionHandler,
            CacheEventBus eventBus,
            ParticipantManager participantManager,
            FollowActions followService,
            RefreshTimer refresher,
            boolean filterMuted,
            boolean removable) {
        this.swipeController = swipeController;
        this.swipeController.setListener(this);
        this.adapter = adapter;
        this.dataSource = dataSource;
        this.actionHandler = actionHandler;
        this.eventBus = eventBus;
        this.participantManager = participantManager;
        this.followService = followService;
        this.refresher = refresher;
        this.filterMuted = filterMuted;
        this.removable = removable;
    }

    /**
     * Returns a new list holding only entries whose sort-key name is not muted; the input list is
     * left untouched.
     */
    private List<SortableItem> removeMuted(List<SortableItem> items) {
        List<SortableItem> filteredItems = new ArrayList<>(items.size());
        String userInfo;
        for (SortableItem item : items) {
            userInfo = item.getSortKey().getName();
            if (!participantManager.isMuted(userInfo, null)) {
                filteredItems.add(item);
            }
        }

        return filteredItems;
    }

    /**
     * Mutates and returns the same list, selecting muted entries; entries that are not muted keep
     * whatever selected state they had.
     */
    private List<SortableItem> markMuted(List<SortableItem> items) {
        String userInfo;
        for (SortableItem item : items) {
            userInfo = item.getSortKey().getName();
            if (participantManager.isMuted(userInfo, null)) {
                item.setSelected(true);
            }
        }

        return items;
    }

    private void loadFromDataSource() {
        List<SearchSuggestion> items = dataSource.getCachedItems();
        List<SortableItem> sortableItems = new ArrayList<>(items.size());
        for (SearchSuggestion item : items) {
            // Cached items take the removable flag from construction, the same flag used for
            // fetched entries.
            sortableItems.add(new SortableItem(item, this.removable));
        }

        updateItems(sortableItems);
    }

    private void updateItems(List<SortableItem> newItems) {
        long lastUpdated = dataSource.getUpdateInfo().getTimestamp();
        // With filterMuted true a muted user disappears from the list; with it false the user
        // stays but is shown selected.
        List<SortableItem> filtered = (this.filterMuted) ? removeMuted(newItems) : markMuted(newItems);

        adapter.setItems(filtered, loading);
        adapter.setLastUpdated(lastUpdated);
        swipeController.reset();
    }

    @Override
    public void onStart() {
        reset();
    }

    @Override
    public void onItemAdded(SearchSuggestion item) {
        followService.follow(item.getName()).subscribe(followObserver);
    }

    @Override
    public void onItemRemoved(SearchSuggestion item) {
        followService.unfollow(item.getName()).subscribe(followObserver);
    }

    @Override
    public void onItemChanged(SearchSuggestion item) {
        actionHandler.handle(new StringPair2(item.getName(), null));
    }

    public void reset() {
        // disposeIfNotNull covers reset() before any fetch(); the field keeps the disposed handle
        // until the next fetch() replaces it.
        DisposableUtils.disposeIfNotNull(pollSubscription);
        refresher.stop();
        adapter.clear();
    }

    public boolean isRemovable() {
        // Reports whether the refresher is running; the removable field is not read here.
        return refresher.isRunning();
    }

    public void attach() {
        // The isRegistered guard lets attach() be called repeatedly without registering twice;
        // detach() unregisters unconditionally.
        if (!this.eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    public void setSummary(BroadcastSummary summary) {
        this.summary = summary;
    }

    public void onEventMainThread(CacheEvent event) {
        switch (event) {
            case Block:
            case Unblock:
                // Block changes reload cached items, so the list and its muted handling are
                // rebuilt; follow changes only reset the swipe controller, and other events are
                // ignored.
                loadFromDataSource();
                break;
            case Follow:
            case Unfollow:
                swipeController.reset();
                break;
        }
    }

    public void fetch() {
        // fetch() clears loading and refresh() sets it; the value reaches the adapter on each
        // later updateItems call.
        this.loading = false;

        pollSubscription = this.dataSource
                .fetchLeaderboard(null, "", IdempotenceHeaderMapImpl.create())
                .subscribeWith(new ClickObserver<List<LeaderboardEntry>>() {
                    @Override
                    public void onNext(List<LeaderboardEntry> timedScores) {
                        List<SortableItem> items = new ArrayList<>(timedScores.size());
                        PsUser user;
                        for (LeaderboardEntry timedScore : timedScores) {
                            user = timedScore.user;
                            items.add(new SortableItem(SearchSuggestion.create(timedScore.userId, user.getProfileUrlSmall(),
                                    timedScore.score, user.username(), user.displayName, timedScore.rank, timedScore.detail), removable));
                        }
                        updateItems(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppLogger.logErrorWithThrowable(TAG, "Failed to poll avatar leaderboard. Reason: ", e);
                    }
                });
        // Runs right after subscribing; whichever of this call and onNext reaches updateItems last
        // decides what the adapter shows.
        loadFromDataSource();
        refresher.start();
        if (summary != null) {
            summary.onPollStarted();
        }
    }

    public void refresh() {
        this.loading = true;
        loadFromDataSource();
        refresher.start();
    }

    public void detach() {
        eventBus.unregister(this);
    }

    /**
     * Shared by onItemAdded and onItemRemoved; as a field initializer it is set before the
     * constructor body passes this to setListener.
     */
    private final Observer<ConstantFunction> followObserver = new ClickObserver<ConstantFunction>() {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            AppLogger.logError(TAG, "Failed to update follow state. Reason: " + e);
            swipeController.reset();
        }
    };
}
