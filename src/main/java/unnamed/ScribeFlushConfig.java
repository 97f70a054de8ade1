/*
 * Holds the settings for flushing scribe logs. A feature-switch subscription keeps the flush
 * interval current and starts a background flush when an established interval changes. A debug
 * preference can override the flush frequency, and the JSON and Thrift endpoint URLs come from
 * debug preferences in debug builds or from feature switches otherwise.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Scribe configuration.
 */
public class ScribeFlushConfig implements TimeBounds {

    private final PreferenceProvider configStore;

    /**
     * Stays 0 until the first feature-switch emission arrives.
     */
    private long mFlushIntervalMs;

    private ScribeLogger scribeLogger;

    /**
     * Initialize scribe configuration
     *
     * @param configStore  preference source
     * @param scribeFlusherProvider Provider for the AnalyticsFlushScheduler
     */
    public ScribeFlushConfig(PreferenceProvider configStore, Provider<AnalyticsFlushScheduler> scribeFlusherProvider, CompletableAction completable) {
        this.configStore = configStore;

        // Each settings emission recomputes the interval, and the subscription is disposed when
        // the completable completes.
        completable.onCompleteRun(FeatureSwitches.getCurrent().observe().subscribe(settings -> onIntervalChanged(scribeFlusherProvider, settings))::dispose);
    }

    private static void flushScribe(Provider<AnalyticsFlushScheduler> scribeFlusherProvider) throws Exception {
        scribeFlusherProvider.get().flush();
    }

    private void onIntervalChanged(Provider<AnalyticsFlushScheduler> scribeFlusherProvider, ContentStateHolder contentState) throws Exception {
        final long previous = mFlushIntervalMs;
        // The long literal makes the multiplication long; the default of 60 seconds gives 60000
        // ms.
        mFlushIntervalMs = contentState.getInt("scribe_interval_seconds", 60) * 1000l;

        // Skips the first value (previous is 0) and repeats of the same value, so a flush runs
        // only on a real change, e.g. 60000 to 90000.
        if (previous != 0 && previous != mFlushIntervalMs) {
            // The flush runs on a background thread, and the flusher is fetched from the provider
            // only when the task runs.
            BackgroundExecutor.execute(() -> flushScribe(scribeFlusherProvider));
        }
    }

    @Override
    public long getStartMillis() {
        // Returns the current interval in ms, which is 0 before any feature-switch value has
        // arrived.
        return mFlushIntervalMs;
    }

    @Override
    public long getEndMillis() {
        // The override value is a number of seconds stored as a string, with "default" meaning no
        // override.
        String overrideValue = configStore.getDefault().getString("debug_scribe_flushing_frequency", "default");

        // no debug override set
        if ("default".equalsIgnoreCase(overrideValue)) {
            return 0;
        }

        // A value such as "30" becomes 30000 ms; text that is not a number makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(overrideValue) * 1000l;
    }

    public String getScribeEndpoint() {
        PreferenceStore debugPrefs = this.configStore.getNamed("debug_prefs");
        // use the debug override when allowed and enabled
        if (ConfigProvider7.get().isDebug() && debugPrefs.getBoolean("scribe_endpoint_enabled", false))
            return debugPrefs.getString("scribe_endpoint_url", "https://api.twitter.com/1.1/jot/client_event");

        // otherwise, use the feature switch value
        return FeatureSwitches.getCurrent()
                .getString("scribe_url",
                        "https://api.twitter.com/1.1/jot/client_event");
    }

    /**
     * @return String THRIFT Scribe Endpoint
     */
    public String getScribeThriftEndpoint() {
        // Same selection rule as the JSON endpoint, but with the Thrift keys and default URL.
        PreferenceStore debugPrefs = this.configStore.getNamed("debug_prefs");

        // use the debug override when allowed and enabled
        if (ConfigProvider7.get().isDebug() && debugPrefs.getBoolean("scribe_thrift_endpoint_enabled", false))
            return debugPrefs.getString("scribe_thrift_endpoint_url", "https://api.twitter.com/1.1/jot/t");

        // otherwise, use the feature switch value
        return FeatureSwitches.getDefault()
                .getString("scribe_thrift_url",
                        "https://api.twitter.com/1.1/jot/t");
    }

    /**
     * Returns null until setScribeLogger has been called.
     */
    public ScribeLogger getScribeLogger() {
        return scribeLogger;
    }

    public void setScribeLogger(ScribeLogger scribeLogger) {
        this.scribeLogger = scribeLogger;
    }
}
