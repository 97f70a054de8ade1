/*
 * Supplies a LiveEventRefreshPresenter by reading seven dependencies from held providers and
 * passing them to the presenter constructor through newInstance. The presenter subscribes to its
 * streams and registers its own disposal in its constructor. Every get call therefore starts new
 * subscriptions, and each instance relies on its CompletableAction to tear them down.
 */
package com.twitter.aeromod.liveevent.landing.refresh;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.CompletableAction;
import unnamed.ConnectivityState;
import unnamed.DataSource;
import unnamed.LiveEventMetadataLoader;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.RefreshEventSource;
import unnamed.RefreshState;

public final class LiveEventRefreshPresenter_Factory implements Provider3<LiveEventRefreshPresenter> {
    /**
     * Named contentProvider but supplies the ConnectivityState, which the presenter combines with
     * the refresh snapshots.
     */
    private Provider<ConnectivityState> contentProvider;
    private Provider<LiveEventMetadataLoader> fetcherProvider;
    /**
     * Named lifecycleProvider but supplies the RefreshEventSource whose emissions and errors stop
     * the spinner.
     */
    private Provider<RefreshEventSource> lifecycleProvider;
    private Provider<CompletableAction> schedulerProvider;
    private Provider<DataSource> dataProvider;
    private Provider<RefreshState> refreshStateProvider;
    private Provider<LiveEventScribeLogger> scribeProvider;

    public static LiveEventRefreshPresenter newInstance(RefreshState refreshState,
                                                        ConnectivityState content,
                                                        LiveEventMetadataLoader fetcher,
                                                        RefreshEventSource lifecycle,
                                                        DataSource data,
                                                        LiveEventScribeLogger scribe,
                                                        CompletableAction scheduler) {
        return new LiveEventRefreshPresenter(refreshState,
                content,
                fetcher,
                lifecycle,
                data, scribe,
                scheduler);
    }

    @Override
    public LiveEventRefreshPresenter get() {
        // The order follows the presenter constructor: refresh state, connectivity, metadata
        // loader, event source, data source, scribe logger, scheduler.
        return newInstance(refreshStateProvider.get(), contentProvider.get(),
                fetcherProvider.get(),
                lifecycleProvider.get(),
                dataProvider.get(),
                scribeProvider.get(),
                schedulerProvider.get());
    }
}
