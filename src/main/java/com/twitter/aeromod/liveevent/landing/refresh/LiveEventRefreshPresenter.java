/*
 * Decides when pull-to-refresh is allowed on a live event page and carries out a refresh. The
 * constructor combines refresh-state snapshots with connectivity through shouldRefresh and pushes
 * each result to the current RefreshView. A separate refresh event stream, on success or error,
 * tells the view to stop its spinner. refresh starts a metadata load, reloads the data source and
 * logs the event id. Both subscriptions live in one CompositeDisposable that dispose clears, and
 * dispose is registered with the CompletableAction passed to the constructor.
 */
package com.twitter.aeromod.liveevent.landing.refresh;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.CompletableAction;
import unnamed.ConnectivityState;
import unnamed.DataSource;
import unnamed.LiveEventMetadataLoader;
import unnamed.Preconditions2;
import unnamed.RefreshEvent;
import unnamed.RefreshEventSource;
import unnamed.RefreshState;
import io.reactivex.disposables.CompositeDisposable;

public class LiveEventRefreshPresenter {

    private final DataSource dataSource;
    private final LiveEventScribeLogger scribeLogger;
    /**
     * Holds both constructor subscriptions; after it is disposed, anything added to it is disposed
     * straight away, so the presenter cannot subscribe again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final LiveEventMetadataLoader refreshController;
    /**
     * Only read by refresh for logging; it stays null until setEventId is called, so a refresh
     * before that passes null to logRefresh.
     */
    private String eventId;

    /**
     * Starts as the no-op EMPTY view, so stream results that arrive before setListener do nothing
     * instead of hitting null.
     */
    private RefreshView listener = RefreshView.EMPTY;

    public LiveEventRefreshPresenter(RefreshState refreshState,
                                     ConnectivityState connectivityState,
                                     LiveEventMetadataLoader torrentController,
                                     RefreshEventSource refreshEventSource,
                                     DataSource dataSource,
                                     LiveEventScribeLogger scribeLogger,
                                     CompletableAction scheduler) {
        this.refreshController = torrentController;
        this.dataSource = dataSource;
        this.scribeLogger = scribeLogger;
        // combineLatest emits only after both streams have produced a value, then again whenever
        // either changes, recomputing shouldRefresh each time.
        disposables.add(io.reactivex.Observable.combineLatest(refreshState.snapshots(), connectivityState.observe(), LiveEventRefreshPresenter::shouldRefresh)
                .subscribe(this::updateRefreshing));

        disposables.add(refreshEventSource.observe().subscribe(this::onRefreshEvent, this::onRefreshError));

        // dispose is this class's only teardown, so it is handed to the CompletableAction here
        // rather than left to callers.
        scheduler.onCompleteRun(this::dispose);
    }

    private void onRefreshEvent(RefreshEvent event) throws Exception {
        listener.stopRefreshing();
    }

    /**
     * Errors are handled like events and stop the spinner. As the error callback of the
     * subscription, it also ends that stream, so later refresh events are not observed.
     */
    private void onRefreshError(Throwable throwable) throws Exception {
        listener.stopRefreshing();
    }

    /**
     * Always returns false while disconnected. When connected it returns true only for progress 0
     * with count 0, or progress 1 with count above 0. For example, progress 1.0 with count 3 gives
     * true, and progress 0.5 gives false.
     */
    private static boolean shouldRefresh(RefreshState.Snapshot snapshot, boolean isConnected) {
        if (!isConnected) {
            return false;
        }
        boolean isInitialized = (snapshot.progress == 0.0f) && snapshot.count == 0;
        boolean isOutOfDate = (snapshot.progress == 1.0f) && snapshot.count > 0;
        return isInitialized || isOutOfDate;
    }

    void dispose() {
        disposables.dispose();
    }
    public void setEventId(String id) {
        this.eventId = id;
    }

    void setListener(RefreshView listener) {
        // Goes through Preconditions2.defaultIfNull with EMPTY as the fallback, matching the
        // field's initial value.
        this.listener = Preconditions2.defaultIfNull(listener, RefreshView.EMPTY);
    }

    /**
     * Called from the view host's swipe listener. It never hides the spinner itself; that happens
     * later, when refreshEventSource emits or fails.
     */
    void refresh() {
        // Reload the event data and scribe the refresh
        refreshController.load();
        dataSource.reload();
        scribeLogger.logRefresh(eventId);
    }

    /**
     * Receives each shouldRefresh result; true means the swipe gesture may be enabled, not that a
     * refresh is running.
     */
    void updateRefreshing(boolean isRefreshing) {
        listener.setRefreshing(isRefreshing);
    }

    public interface RefreshView {
        /**
         * No-op view used before setListener is called and as the null fallback there.
         */
        RefreshView EMPTY = new RefreshView() {
            @Override
            public void stopRefreshing() {
            }

            @Override
            public void setRefreshing(boolean refreshing) {
            }
        };

        /**
         * Stops the refresh spinner, if it's active.
         */
        void stopRefreshing();

        /**
         * Updates whether refreshing is currently allowed.
         *
         * @param isRefreshing The new refresh state.
         */
        void setRefreshing(boolean isRefreshing);
    }
}
