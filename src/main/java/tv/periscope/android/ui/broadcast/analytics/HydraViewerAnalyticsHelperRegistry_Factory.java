/*
 * Builds a CallAnalyticsHelpers from five tracker and analytics dependencies, each supplied
 * through its own javax.inject Provider. The constructor stores the providers; get() pulls one
 * value from each and hands them to newInstance, which passes them to the CallAnalyticsHelpers
 * constructor in the same order.
 */
package tv.periscope.android.ui.broadcast.analytics;

import unnamed.CallAnalyticsHelpers;
import unnamed.CallSessionTracker;
import unnamed.CallTimeoutTracker;
import unnamed.ConfigureTracker;
import unnamed.HangUpAnalytics;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.RequestScreenTracker;

/**
 * Nothing is cached, so every get() call constructs a new CallAnalyticsHelpers; whether the
 * trackers inside are shared between instances depends on the providers passed in.
 */
public final class HydraViewerAnalyticsHelperRegistry_Factory implements Provider3<CallAnalyticsHelpers> {
    private Provider<RequestScreenTracker> requestScreenTrackerProvider;
    private Provider<CallSessionTracker> callSessionTrackerProvider;
    private Provider<ConfigureTracker> configureTrackerProvider;
    private Provider<CallTimeoutTracker> callTimeoutTrackerProvider;
    private Provider<HangUpAnalytics> hangUpAnalyticsProvider;

    public HydraViewerAnalyticsHelperRegistry_Factory(Provider<RequestScreenTracker> requestScreenTrackerProvider, Provider<CallSessionTracker> callSessionTrackerProvider, Provider<ConfigureTracker> configureTrackerProvider, Provider<CallTimeoutTracker> callTimeoutTrackerProvider, Provider<HangUpAnalytics> hangUpAnalyticsProvider) {
        this.requestScreenTrackerProvider = requestScreenTrackerProvider;
        this.callSessionTrackerProvider = callSessionTrackerProvider;
        this.configureTrackerProvider = configureTrackerProvider;
        this.callTimeoutTrackerProvider = callTimeoutTrackerProvider;
        this.hangUpAnalyticsProvider = hangUpAnalyticsProvider;
    }

    /**
     * Static, so callers that already hold the dependencies can build the object without wrapping
     * each one in a Provider; the argument order must match the CallAnalyticsHelpers constructor.
     */
    public static CallAnalyticsHelpers newInstance(RequestScreenTracker requestScreenTracker, CallSessionTracker callSessionTracker, ConfigureTracker configureTracker, CallTimeoutTracker callTimeoutTracker, HangUpAnalytics hangUpAnalytics) {
        return new CallAnalyticsHelpers(requestScreenTracker, callSessionTracker, configureTracker, callTimeoutTracker, hangUpAnalytics);
    }

    @Override
    public CallAnalyticsHelpers get() {
        // The providers are queried left to right in field order, once each per call.
        return newInstance(this.requestScreenTrackerProvider.get(), this.callSessionTrackerProvider.get(), this.configureTrackerProvider.get(), this.callTimeoutTrackerProvider.get(), this.hangUpAnalyticsProvider.get());
    }
}
