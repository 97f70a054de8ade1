/*
 * Starts a named timing metric, registering it on first use. The lookup key is built from
 * "TimingMetric" and the given key, so repeated calls with one key reuse the same registered
 * metric. A new metric gets the LOGGED_OUT user as owner. start is called only when the metric is
 * enabled.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import androidx.annotation.NonNull;

public final class TimingMetricTracker {

    @NonNull
    public final MetricRegistry store;

    public TimingMetricTracker(@NonNull MetricRegistry store) {
        this.store = store;
    }

    public final void startMetric(@NonNull String key) {
        DispatchAdapter dispatchAdapter = Metric.DEFAULT_DISPATCH_ADAPTER;
        UserIdentifier userIdentifier = UserIdentifier.LOGGED_OUT;
        String metricKey = TimingMetricBase.buildKey("TimingMetric", key);
        MetricRegistry store = this.store;
        Metric metric = store.find(metricKey);
        if (metric == null) {
            metric = store.register(new TimingMetric(key, dispatchAdapter, metricKey, store));
            metric.owner = userIdentifier;
        }
        // A different Metric type already registered under this key fails the cast with
        // ClassCastException.
        TimingMetricBase timingMetric = (TimingMetric) metric;
        if (timingMetric.enabled) {
            timingMetric.start();
        }
    }
}
