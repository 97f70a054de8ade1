package tv.periscope.android.ui.broadcast.analytics;

import unnamed.CallAnalyticsHelpers;
import unnamed.CallSessionTracker;
import unnamed.CallTimeoutTracker;
import unnamed.ConfigureTracker;
import unnamed.HangUpAnalytics;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.RequestScreenTracker;

/**
 * Nothing is cached here: every get() builds a new CallAnalyticsHelpers from the five providers.
 */
public final class HydraViewerAnalyticsHelperRegistry_Factory implements Provider3<CallAnalyticsHelpers> {
    private Provider6<RequestScreenTracker> requestScreenTrackerProvider;
    private Provider6<CallSessionTracker> callSessionTrackerProvider;
    private Provider6<ConfigureTracker> configureTrackerProvider;
    private Provider6<CallTimeoutTracker> callTimeoutTrackerProvider;
    private Provider6<HangUpAnalytics> hangUpAnalyticsProvider;

    public HydraViewerAnalyticsHelperRegistry_Factory(Provider6<RequestScreenTracker> requestScreenTrackerProvider, Provider6<CallSessionTracker> callSessionTrackerProvider, Provider6<ConfigureTracker> configureTrackerProvider, Provider6<CallTimeoutTracker> callTimeoutTrackerProvider, Provider6<HangUpAnalytics> hangUpAnalyticsProvider) {
        this.requestScreenTrackerProvider = requestScreenTrackerProvider;
        this.callSessionTrackerProvider = callSessionTrackerProvider;
        this.configureTrackerProvider = configureTrackerProvider;
        this.callTimeoutTrackerProvider = callTimeoutTrackerProvider;
        this.hangUpAnalyticsProvider = hangUpAnalyticsProvider;
    }

    /**
     * Argument order must match the CallAnalyticsHelpers constructor. All five types differ, so a
     * mismatch fails to compile.
     */
    public static CallAnalyticsHelpers newInstance(RequestScreenTracker requestScreenTracker, CallSessionTracker callSessionTracker, ConfigureTracker configureTracker, CallTimeoutTracker callTimeoutTracker, HangUpAnalytics hangUpAnalytics) {
        return new CallAnalyticsHelpers(requestScreenTracker, callSessionTracker, configureTracker, callTimeoutTracker, hangUpAnalytics);
    }

    @Override
    public CallAnalyticsHelpers get() {
        // Each provider is asked once per call, in constructor order.
        return newInstance(this.requestScreenTrackerProvider.get(), this.callSessionTrackerProvider.get(), this.configureTrackerProvider.get(), this.callTimeoutTrackerProvider.get(), this.hangUpAnalyticsProvider.get());
    }
}
