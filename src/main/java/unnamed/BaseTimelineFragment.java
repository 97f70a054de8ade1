/*
 * Connects a ListPresenter to its host fragment, loads items from a LoadableSource and keeps the
 * scroll position across reloads and saved state. The constructor builds the presenter, attaches
 * the scroll guard and the optional trackers, and restores saved scroll items. It then posts the
 * subscription to lifecycle and fetch events onto the main handler. Refresh events show indicators
 * for pending fetches, restore scroll and start the load once. Fetch started and complete events
 * switch the top, bottom and gap indicators by fetch type. Each load result clears the list or
 * applies the data, and the previously visible items, matched by id, decide where the list scrolls
 * back to.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

/**
 * List controller that wires a {@link ListPresenter} to its host, loads items from a
 * {@link LoadableSource} and keeps the scroll position across reloads.
 *
 * @param <T> The item type for the list
 */
public class BaseTimelineFragment<T> implements ListPresenter.Callbacks, ActivityMenuCallbacks, PageLifecycle, VisibilityEvents.Listener, IntListener, ListContent, VisibilityEvents.Source, Provider4<T>, ItemHost {

    /**
     * Set by setPresenterState and handed back by getPullRefreshHelper; no other method here reads
     * it.
     */
    private ScribeAssociation2 scribeAssociation;
    /**
     * Receives forwarded visibility changes; only assigned by the fallback branch of
     * setPresenterListener.
     */
    private VisibilityEvents.Listener listener;
    /**
     * All deferred work (event subscription, load checks, empty retries) is posted here, and
     * releaseResources drops whatever is still queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the visible item ids saved on pause; written to and read from the state bundle under
     * "scroll_position".
     */
    private final ScrollStateStore scrollStateStore = new InMemoryScrollStateStore();
    /**
     * Makes startLoad subscribe to the load source only once; reset by clearLoadStarted when the
     * subscriptions complete.
     */
    private boolean loadStarted = false;
    private Boolean cachedLoadFlag = null;
    protected final androidx.fragment.app.FragmentActivity activity;
    protected final BaseFragment host;
    protected final UserIdentifier viewerId;
    protected final UserIdentifier userId;
    protected final ListPresentationConfig presentationConfig;
    private ListPresenter<T> presenter;
    private final LogTransform logTransform;
    protected final ListConfig listConfig;
    protected final ListEventObserver scrollGuard;
    private final LoadableSource<NoValue, LoadResult<ItemList4<T>>> loadSource;
    private final RefreshState refreshSignal;
    private final PullRefreshHelper pullRefreshHelper;
    private final ReleaseCompletable subscriptions;
    private final IdSetProvider pagingFlags;
    private final ViewLifecycle2 viewGraph;
    protected final FetchEventSource timelineStore;
    protected final boolean hasExtraHeader;
    private final ScrollPolicyFactory scrollPolicyFactory;
    protected final ImpressionTracker visibilityTracker;
    protected final PageScrollTracker pageScrollHelper;
    protected ScrollRestorer scrollRestorer;

    /**
     * Overridable methods (configurePresenter, hasHeader, isImpressionTrackingEnabled,
     * isPageScrollTrackingEnabled, createScrollPolicy, usesGraphBinding) are called here, before
     * any subclass constructor body runs, so their overrides must not rely on subclass fields.
     */
    protected BaseTimelineFragment(TimelineDependencies dependencies) {
        this.activity = dependencies.getActivity();
        this.host = dependencies.getHost();
        this.viewerId = dependencies.getViewerId();
        this.userId = dependencies.getUserId();
        this.presentationConfig = dependencies.getPresentationConfig();

        ListPresenter.RequestBuilder builder = buildPresenterConfig(
                dependencies.getAppearanceProvider(),
                dependencies.getDomainProvider(),
                dependencies.getPresentationConfig());
        // The presenter is built only after the subclass hook has had a chance to change the
        // request.
        builder = configurePresenter(builder);

        this.presenter = new ListPresenter<>(
                dependencies.getViewLifecycle(),
                dependencies.getReleaseCompletable(),
                dependencies.getItemBinder(),
                dependencies.getItemProvider(),
                dependencies.getActivity(),
                builder,
                dependencies.getPresenterOptions());

        if (activity instanceof GraphHost) {
            GraphHost graphHost = (GraphHost) activity;
            // Uses the badge subgraph's transform when the activity exposes a graph, falling back
            // to the empty transform when that transform is null.
            this.logTransform = ObjectChecks.defaultIfNull(
                    graphHost.getViewSubgraph(BadgeGraph.class).getLogTransform(), DefaultLogTransforms.EMPTY);
        } else {
            this.logTransform = DefaultLogTransforms.EMPTY;
        }
        this.listConfig = dependencies.getListConfig();
        this.scrollGuard = dependencies.getListEventObserver();
        // Requires the presenter to exist, which is why the presenter is created before this
        // point.
        this.scrollGuard.attach(this.presenter.getListView());
        this.loadSource = (LoadableSource) ObjectUtils.cast(dependencies.getLoadSource());
        this.refreshSignal = dependencies.getRefreshSignal();
        this.pullRefreshHelper = dependencies.getPullRefreshHelper();
        this.subscriptions = dependencies.getReleaseCompletable();
        this.pagingFlags = dependencies.getPagingFlags();
        this.viewGraph = dependencies.getViewLifecycle();
        this.timelineStore = dependencies.getFetchEventSource();
        this.hasExtraHeader = hasHeader();
        this.scrollPolicyFactory = dependencies.getScrollPolicy();
        this.presenter.setCallbacks(this);
        this.presenter.setPresenterListener(this);

        if (isImpressionTrackingEnabled()) {
            this.visibilityTracker = ImpressionTracker.create(MetricsRegistry.getSampler(), MetricsRegistry.getReporter());
            this.presenter.getListView().addListener(this.visibilityTracker);
        } else {
            this.visibilityTracker = null;
        }

        if (isPageScrollTrackingEnabled()) {
            this.pageScrollHelper = new PageScrollTracker();
            this.presenter.getListView().addListener(this.pageScrollHelper);
        } else {
            this.pageScrollHelper = null;
        }

        if (dependencies.getSavedState() != null) {
            // Missing or unreadable saved state yields an empty list, so a first launch simply has
            // nothing to restore.
            this.scrollStateStore.setItems(IntentExtras.getBundleSerializableOrDefault(
                    dependencies.getSavedState(), "scroll_position", ScrollStateStore.ITEMS_SERIALIZER, ActionList.empty()));
        }
        // Built after the scroll store is filled, using the policy from createScrollPolicy
        // (LoadPolicy unless overridden).
        this.scrollRestorer = new ScrollRestorer(this.createScrollPolicy(), this);

        // Posting defers the subscriptions until the constructor chain has finished; if
        // releaseResources runs first, the post is removed and no subscription is ever made.
        this.mainHandler.post(() -> {
            this.subscribeEvents(dependencies);
        });
    }

    /**
     * Number of visible items after the header rows, based on the last fully visible position.
     */
    protected static int computeScrollOffset(ListViewController listView) {
        int lastPosition = listView.getLastFullyVisiblePosition();
        // Example: last fully visible -1, last visible 7, two headers gives 7 - 2 = 5; with last
        // fully visible 6 it gives 4.
        return (lastPosition == -1 ? listView.getLastVisiblePosition() : lastPosition) - listView.getHeaderCount();
    }

    private String describeInstance() {
        // Class simple name followed by the hex identity hash, used as the presenter's debug name
        // and in app state logs.
        return getClass().getSimpleName() + " @" + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * Fetch type 1 turns on the top indicator, 2 shows the bottom one, 4 shows the gap one only in
     * LoadMode.NORMAL (never with the default NONE); any other type is ignored.
     */
    private void handleCommand(int command) {
        if (!isListReady()) return;
        ListPresenter<T> cv = provide();
        if (command == 1) {
            cv.setTopLoading(true);
        } else if (command == 2) {
            cv.showBottomLoading();
        } else if (command == 4 && this.getLoadMode() == LoadMode.NORMAL) {
            cv.showGapLoading();
        }
    }

    private void loadIfNeeded() {
        // Acts only when a load is active, no pull refresh is running and no fetch of any type is
        // pending.
        if (hasActiveLoad() && !isRefreshInProgress() && !FetchTypeUtilsKt.hasPending(this.pagingFlags)) {
            if (isEmptyOrUnloaded()) {
                // An unloaded or zero-count adapter receives an explicit empty item list.
                provide().setItems(ItemList4.empty());
            }
        }
    }

    private void reloadEmptyState() {
        // Hides the bottom indicator unless another bottom fetch (type 2) is still pending or a
        // pull refresh is running.
        if (!isListReady() || isFetchPending(2) || isRefreshInProgress()) return;
        provide().hideBottomLoading();
    }

    /**
     * These handlers adapt event callbacks to the overridable hooks and ignore the event payload.
     */
    private void handleRefreshEvent(NoValue noValue) {
        this.onRefreshRequested();
    }

    private void handlePagePaused(NoValue noValue) {
        this.onPagePausedHook();
    }

    private void handleLoadFailed(NoValue noValue) {
        this.onLoadFailed();
    }

    private void handleRelease(NoValue noValue) {
        this.releaseResources();
    }

    private void handleNoOpRefresh(NoOpRefreshEvent noValue) {
        this.onNoOpRefresh();
    }

    private void handleSaveState(OnFragmentSavedInstanceState b5r1) {
        this.saveScrollState(b5r1.getOutState());
    }

    private void handleFetchStarted(FetchResult2.FetchStarted c1) {
        this.handleCommand(c1.getFetchType());
    }

    private void handleFetchComplete(FetchResult2.FetchComplete b1) {
        this.handleRefreshFlag(b1.getFetchType());
    }

    private void subscribeEvents(TimelineDependencies dependencies) {
        // Refresh, pause, failure and release events from the view graph map to
        // onRefreshRequested, onPagePausedHook, onLoadFailed and releaseResources.
        RxExtensionsKt.subscribeSafely(this.viewGraph.refreshEvents(), value -> handleRefreshEvent(value));
        RxExtensionsKt.subscribeSafely(this.viewGraph.pauseEvents(), value -> handlePagePaused(value));
        RxExtensionsKt.subscribeSafely(this.viewGraph.failureEvents(), value -> handleLoadFailed(value));
        RxExtensionsKt.subscribeSafely(this.viewGraph.releaseEvents(), value -> handleRelease(value));
        RxExtensionsKt.subscribeSafely(dependencies.getFragmentEvents().noOpRefreshEvents(), event -> handleNoOpRefresh(event));
        RxExtensionsKt.subscribeSafely(dependencies.getFragmentEvents().savedStateEvents(), event -> handleSaveState(event));
        // Fetch start and completion drive the loading indicators through handleCommand and
        // handleRefreshFlag.
        this.timelineStore.addFetchStartedListener(event -> handleFetchStarted(event));
        this.timelineStore.addFetchCompleteListener(event -> handleFetchComplete(event));
    }

    private void clearLoadStarted() throws Exception {
        // Runs when the subscriptions complete, so a later startLoad may subscribe again.
        this.loadStarted = false;
    }

    private void onLoadResult(LoadResult<ItemList4<T>> result) {
        // Reset empties the list, Success applies its value, and any other result type is ignored.
        if (result instanceof LoadResult.Reset) {
            this.clearAdapterData();
        } else if (result instanceof LoadResult.Success) {
            this.onDataLoaded(((LoadResult.Success<ItemList4<T>>) result).getValue());
        }
    }

    /**
     * Posts a load check to the main handler when a load is active.
     */
    private void scheduleLoadIfNeeded() {
        // loadIfNeeded checks its own conditions again when the posted task runs.
        if (hasActiveLoad()) {
            mainHandler.post(() -> this.loadIfNeeded());
        }
    }

    private ListPresenter.RequestBuilder buildPresenterConfig(AppearanceProvider provider, DomainProvider domainProvider, ListPresentationConfig config) {
        ListPresenter.RequestBuilder builder = new ListPresenter.RequestBuilder();
        // Item spacing comes from the presentation config and is added as a list decoration.
        builder.listOptions().addDecoration(new ItemDecorations.Spacing(config.getItemSpacing())).done().setDebugName(this.describeInstance());

        boolean hasAppearance = provider != null;
        boolean hasChromeDomain = domainProvider != null;

        builder.setName(this.getClass().getSimpleName())
                .setLayout(Layouts.timelineList)
                .setEmptyState(config.getEmptyStateConfig())
                .setErrorState(config.getErrorStateConfig())
                .setAppearanceViewId(hasAppearance ? ViewIds.appearanceStub : 0)
                .setDomainViewId(hasChromeDomain ? ViewIds.domainStub : 0)
                .setListViewId(ViewIds.listView)
                .setUseGraphBinding(this.usesGraphBinding());
        return builder;
    }

    /**
     * Example: type 1 clears the top indicator and schedules a load check; type 2 posts the bottom
     * indicator check and schedules a load check; type 4 only schedules the load check; type 0
     * does nothing.
     */
    private void handleRefreshFlag(int fetchType) {
        if (!isListReady()) return;
        if (fetchType == 1) {
            provide().setTopLoading(false);
        } else if (fetchType == 2) {
            this.scheduleEmptyRetry();
        }
        if (fetchType != 0) {
            this.scheduleLoadIfNeeded();
        }
    }

    /**
     * Override to adjust the presenter configuration.
     */
    protected ListPresenter.RequestBuilder configurePresenter(ListPresenter.RequestBuilder configurer) {
        return configurer;
    }

    protected void onDetachHook() {
    }

    /**
     * Registers a disposable that is disposed when the subscriptions complete.
     */
    public void addDisposable(DisposableHandle disposable) {
        // The handle is disposed once the shared subscriptions complete, not at the moment of this
        // call.
        this.getSubscriptions().onCompleteRun(disposable::dispose);
    }

    /**
     * Cleans up local resources and drops pending main-thread work.
     */
    protected void releaseResources() {
        this.scrollGuard.release();
        if (this.visibilityTracker != null) {
            this.visibilityTracker.stop();
        }
        // Passing null removes every pending post, including a not yet run subscribeEvents.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (this.listener != null) {
            this.listener.onVisibilityChanged(visible);
        }
    }

    /**
     * Returns the arguments bundle of the host fragment.
     */
    public final Bundle getArgs() {
        return this.host.getArguments();
    }

    @Override
    public boolean isEmptyAndIdle() {
        // Despite the variable name this holds the readiness check; the result is true only when
        // the first visible item sits at position hint 0 with offset 0, i.e. the list is at its
        // top.
        boolean isEmpty = isListReady();
        if (isEmpty) {
            ItemId cache = provide().getFirstVisibleItem();
            return cache.positionHint == 0 && cache.offset == 0;
        }
        return false;
    }

    public ScribeAssociation2 getPullRefreshHelper() {
        return this.scribeAssociation;
    }

    protected void onRefreshRequested() {
        // Shows the indicators again for fetches still pending, e.g. pending types {1, 2} turn on
        // both the top and the bottom indicator.
        for (Integer fetchType : this.pagingFlags.getPendingTypes()) {
            this.handleCommand(fetchType);
        }
        // Saved scroll is restored first, then the restorer and scroll guard run, and the load
        // starts only if no data is loaded yet.
        this.onEmptyCheck();
        this.onLoadCompleteCleanup();
        if (!isDataLoaded()) {
            this.startLoad();
        }
    }

    /**
     * Override to provide a page-specific scroll policy.
     */
    protected ComposerCallbacks2 createScrollPolicy() {
        // Called from the constructor, so overrides run before subclass fields are set.
        return new LoadPolicy();
    }

    protected void onNoOpRefresh() {
        // Tells the scroll guard data was applied even though the refresh brought nothing new.
        this.scrollGuard.onDataApplied();
    }

    /**
     * Applies loaded data to the presenter and restores the previous scroll position.
     */
    protected void onDataLoaded(ItemList4<T> data) {
        if (!isListReady()) return;

        AppStateLogger.log(
                AppStateLogEvent.AppStateEvent.loaded,
                ((AppStateLogEvent.AppStateType) null).active,
                this.describeInstance());

        // Visible items are captured before the new data is applied so their ids can be looked up
        // in the new list afterwards; the list always starts with the first visible item, so
        // get(0) is present.
        List<ItemId> cache = this.collectVisibleItems();
        ItemId firstVisible = cache.get(0);
        this.applyLoadedData(data);
        this.onLoadStarted();

        // With an extra header no scroll restoration happens after a load.
        if (!hasExtraHeader) {
            if (firstVisible.isValid()) {
                // Tries each previously visible item by id; if none is still in the list, falls
                // back to scrollToFirstUnread.
                if (!this.restoreFromVisibleItems(cache)) {
                    this.scrollToFirstUnread(firstVisible);
                }
            } else {
                // With no valid first visible item there is nothing on screen to keep, so the
                // saved scroll state is used instead.
                this.onEmptyCheck();
            }
        }
    }

    /**
     * Override to change the load trigger mode.
     */
    protected LoadMode getLoadMode() {
        // NONE keeps the gap indicator for fetch type 4 off.
        return LoadMode.NONE;
    }

    protected void scrollToFirstUnread(ItemId ignored) {
        // The default ignores the item and jumps to position 0 with offset 0.
        this.provide().scrollToPosition(0, 0);
    }

    /**
     * Returns the host fragment's child FragmentManager.
     */
    public final androidx.fragment.app.FragmentManager getChildFragmentManager() {
        return this.host.getChildFragmentManager();
    }

    /**
     * Saves current scroll state to the given bundle.
     */
    protected void saveScrollState(Bundle outState) {
        // Uses the same key and serializer the constructor reads, so the saved items come back on
        // recreation.
        IntentExtras.putBundleSerializable(outState, "scroll_position", this.scrollStateStore.getItems(),
                ScrollStateStore.ITEMS_SERIALIZER);
    }

    public final Context getAppContext() {
        return this.host.requireContext();
    }

    protected void onLoadFailed() {
        this.scrollGuard.onLoadFailed();
    }

    /**
     * Returns the number of items in the adapter, or 0 if no load is active.
     */
    public int getItemCount() {
        return this.hasActiveLoad() ? this.getAdapterState().getCount() : 0;
    }

    @Override
    public void onPagePaused() {
    }

    @Override
    public void onDestroyHook() {
        this.onPauseHook();
    }

    protected void onPagePausedHook() {
        // Saving here lets a later refresh or saveScrollState restore the position the user paused
        // at.
        this.saveVisibleItems();
        this.scrollGuard.onPagePaused();
        if (this.pageScrollHelper != null) {
            this.pageScrollHelper.reset();
        }
    }

    /**
     * Collects the currently visible items, starting with the first visible one.
     */
    protected List<ItemId> collectVisibleItems() {
        ListPresenter<T> cv = this.provide();
        ItemId firstVisible = cv.getFirstVisibleItem();

        ListViewController listView = cv.getListView();
        ViewGroup rv = listView.getView();
        // Adapter index of the first visible item; child i is taken to sit at index firstPos + i.
        int firstPos = listView.getPosition().index;

        ActionList<ItemId> ids = ActionList.withCapacity(rv.getChildCount());
        // The first visible item is always kept, even when invalid, so callers can test it at
        // index 0.
        ids.add(firstVisible);

        // Example: firstPos 10 with four children checks positions 11, 12 and 13 using each
        // child's top as the offset, keeping only valid ids above 0.
        for (int i = 1; i < rv.getChildCount(); ++i) {
            View child = rv.getChildAt(i);
            ItemId id = cv.getItemAt(new ScrollPosition(firstPos + i, child.getTop()));
            if (id.isValid() && id.itemId > 0L) {
                ids.add(id);
            }
        }
        return (List<ItemId>) ids.build();
    }

    protected void onPauseHook() {
    }

    public final void addScrollListener(ListViewController.Listener listener) {
        this.provide().getListView().registerScrollListener(listener);
    }

    @Override
    public void onResume() {
        this.onPostResume();
    }

    protected final AdapterProvider<T> getAdapterState() {
        return this.provide().getAdapterState();
    }

    protected void restartLoad() {
        // Always clears the adapter; loadStarted is left unchanged, so startLoad still subscribes
        // only once.
        this.loadRestart(true);
    }

    protected ScrollPolicyFactory getScrollPolicy() {
        return this.scrollPolicyFactory;
    }

    /**
     * Resets the load state.
     */
    protected void loadRestart(boolean clearAdapter) {
        AppStateLogger.log(
                AppStateLogEvent.AppStateEvent.loadRestart,
                ((AppStateLogEvent.AppStateType) null).active,
                this.describeInstance());
        // Passing false keeps the current items and only logs and resets the pull refresh helper.
        if (clearAdapter) {
            this.clearAdapterData();
        }
        if (this.pullRefreshHelper != null) {
            this.pullRefreshHelper.reset();
        }
    }

    public final LogTransform getLogTransform() {
        return this.logTransform;
    }

    /**
     * Restores scroll position to the first matching visible item.
     *
     * @return true if a position was restored
     */
    protected boolean restoreFromVisibleItems(List<ItemId> itemIds) {
        // The first item that is valid and still present wins. Example: [invalid A, B not found, C
        // at position 5 with offset -20] scrolls to (5, -20).
        for (ItemId id : itemIds) {
            if (!id.isValid()) continue;
            int position = this.findPositionById(id.itemId);
            if (position == -1) continue;
            this.provide().scrollToPosition(position, id.offset);
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChanged() {
        this.onDetachHook();
    }

    public final androidx.fragment.app.FragmentManager getFragmentManager() {
        // Delegates to the host's G1 method.
        return this.host.G1();
    }

    /**
     * Restores the saved scroll state, or clears it once items exist but none of them match.
     */
    protected void onEmptyCheck() {
        boolean isEmpty = isListReady();
        // Store contents are kept while the list is empty so a later load can still restore them;
        // with three items and no match they are cleared.
        if (isEmpty
                && !this.restoreFromVisibleItems(this.scrollStateStore.getItems())
                && this.getItemCount() > 0) {
            this.scrollStateStore.clear();
        }
    }

    @Override
    public boolean defaultState() {
        return ListContentDefaults.defaultState(this);
    }

    protected void onLoadCompleteCleanup() {
        // The restorer runs before the scroll guard is told the load completed.
        this.scrollRestorer.restore();
        this.scrollGuard.onLoadComplete();
    }

    /**
     * Finds the position of an item by its ID.
     *
     * @return the position, or -1 if not found
     */
    protected int findPositionById(long itemId) {
        if (!isListReady()) {
            return -1;
        }
        // Delegates to the presenter, which is expected to return -1 for an unknown id.
        return this.provide().findPosition(itemId);
    }

    /**
     * Saves visible items to the scroll store.
     */
    protected void saveVisibleItems() {
        if (isListReady()) {
            this.scrollStateStore.setItems(this.collectVisibleItems());
        }
    }

    protected final ReleaseCompletable getSubscriptions() {
        return this.subscriptions;
    }

    protected final void setPresenterState(ScribeAssociation2 bundle) {
        this.scribeAssociation = bundle;
    }

    public Resources getResources3() {
        return this.getAppContext().getResources();
    }

    /**
     * Applies loaded data to the presenter; an empty result before the first load only schedules a load check.
     */
    public void applyLoadedData(ItemList4<T> data) {
        // Before the first load an empty result is not applied; once data is loaded, an empty
        // result does replace the list.
        if (!isDataLoaded() && data.isEmpty()) {
            this.scheduleLoadIfNeeded();
        } else {
            this.provide().setItems(data);
            // The scroll guard is informed after the presenter has the new items.
            this.scrollGuard.onDataApplied();
        }
    }

    public final androidx.fragment.app.FragmentManager getFragmentManagerLegacy() {
        return this.activity.getSupportFragmentManager();
    }

    protected boolean hasHeader() {
        return false;
    }

    public final ViewLifecycle2 getViewGraph() {
        return this.viewGraph;
    }

    protected final boolean hasActiveLoad() {
        Boolean cachedLoadFlag = this.cachedLoadFlag;
        // A non-null cached flag takes precedence over asking the presenter.
        if (cachedLoadFlag != null) {
            return cachedLoadFlag;
        }
        return isListReady() && provide().isLoadActive();
    }

    /**
     * Subscribes to the load source once, until the subscriptions complete.
     */
    protected void startLoad() {
        // Logged on every call, including calls that do not subscribe.
        AppStateLogger.log(
                AppStateLogEvent.AppStateEvent.loadStart,
                ((AppStateLogEvent.AppStateType) null).active,
                this.describeInstance());
        LoadableSource<NoValue, LoadResult<ItemList4<T>>> loadSource = this.loadSource;
        if (loadSource != null && !this.loadStarted) {
            // The subscription lasts until the shared subscriptions complete; results arrive in
            // onLoadResult.
            RxExtensionsKt.subscribeUntilCompletable(loadSource.load(NoValue.INSTANCE), this::onLoadResult, this.getSubscriptions());
            this.loadStarted = true;
            // Resetting on completion allows a new subscription after the current scope ends.
            this.getSubscriptions().onCompleteRun(this::clearLoadStarted);
        }
    }

    protected void onLoadStarted() {
        // Hides the bottom indicator unless a bottom fetch (type 2) is still pending.
        if (isListReady() && !isFetchPending(2)) {
            provide().hideBottomLoading();
        }
    }

    /**
     * Emits the visible item count via the callback.
     */
    protected void emitCount(Callback4<Integer> callback) {
        // Nothing is emitted before data is loaded.
        if (!isListReady() || !isDataLoaded()) return;
        ListPresenter<T> cv = this.provide();
        int offset = computeScrollOffset(cv.getListView());
        callback.call(offset);
    }

    protected final boolean isFetchPending(int type) {
        return FetchTypeUtilsKt.isPending(this.pagingFlags, type);
    }

    public final boolean isListReady() {
        // Always reports ready, so every isListReady guard in this class passes.
        return true;
    }

    public final boolean isPullRefreshing() {
        return this.host.z4();
    }

    protected final boolean isEmptyOrUnloaded() {
        // True when the adapter has not loaded or holds zero items.
        return !this.getAdapterState().isLoaded() || this.getAdapterState().getCount() == 0;
    }

    @Override
    public final ComposeResult getBinder() {
        return this.presenter.getBinder();
    }

    public boolean isDataLoaded() {
        // Requires both an active load and a loaded adapter.
        return this.hasActiveLoad() && this.getAdapterState().isLoaded();
    }

    protected boolean isPageScrollTrackingEnabled() {
        return MetricsRegistry.isScrollTrackingEnabled();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    protected final boolean isRefreshInProgress() {
        // All three must hold: the host is pull refreshing, a refresh signal exists and it reports
        // refreshing.
        return this.isPullRefreshing() && this.refreshSignal != null && this.refreshSignal.isRefreshing();
    }

    /**
     * Whether impression-based visibility tracking is enabled.
     */
    protected boolean isImpressionTrackingEnabled() {
        return false;
    }

    @Override
    public ListPresenter<T> provide() {
        return this.presenter;
    }

    @Override
    public void setPresenterListener(VisibilityEvents.Listener listener) {
        // Since the list is always ready, the listener goes straight to the presenter.
        if (this.isListReady()) {
            this.provide().setPresenterListener(listener);
        } else {
            this.listener = listener;
        }
    }

    @Override
    public boolean onBackPressedHandled(boolean consumed) {
        if (this.isListReady()) {
            return this.provide().handleBackPressed(consumed);
        }
        return false;
    }

    public final void addScrollCallback(ListViewController.Listener listener) {
        // Adds a general list view listener, unlike addScrollListener which registers a scroll
        // listener.
        this.presenter.getListView().addListener(listener);
    }

    protected boolean usesGraphBinding() {
        return false;
    }

    @Override
    public final void onValue(int value) {
        this.presenter.onValue(value);
    }

    public void clearAdapterData() {
        if (this.isListReady()) {
            // Null is passed rather than an empty list, unlike loadIfNeeded.
            this.provide().setItems(null);
        }
    }

    protected void scheduleEmptyRetry() {
        // Posted so the check runs after the current fetch completion has been handled.
        this.mainHandler.post(() -> this.reloadEmptyState());
    }

    protected void onPostResume() {
    }

    /**
     * Decides whether the scroll position may be restored after a load.
     */
    protected class LoadPolicy implements ComposerCallbacks2 {

        /**
         * Set when a check happens before data has loaded, so the next check after loading behaves
         * as if items were available.
         */
        private boolean pendingSkip;

        @Override
        public boolean onFocusChanged(boolean itemsAvailable) {
            // Example: call 1 before load sets pendingSkip and returns true; call 2 after load
            // with no items returns false and clears pendingSkip; call 3 with no items returns
            // true.
            if (!BaseTimelineFragment.this.hasActiveLoad()) {
                return true;
            }
            if (!BaseTimelineFragment.this.isDataLoaded()) {
                pendingSkip = true;
                return true;
            }
            boolean scroll = pendingSkip || itemsAvailable;
            pendingSkip = false;
            return !scroll;
        }

        @Override
        public boolean isEditable() {
            return false;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public boolean isSelectable() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            // Enabled only for a regular user id.
            return userId.isRegularUser();
        }
    }

    protected enum LoadMode {
        /**
         * NORMAL enables the gap indicator for fetch type 4 in handleCommand.
         */
        NONE,
        NORMAL
    }
}
