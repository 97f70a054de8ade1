/*
 * A timing metric for DM sends, keyed by "DMSendMetric" plus the caller's string. getOrCreate
 * reuses the registered metric for that key or registers a new one. markResult picks a success or
 * failure event name before completing the timer.
 */
package unnamed;

public class DmSendMetric extends MetricTimer {
    public DmSendMetric(String str, MetricSink metricSink) {
        super("dm:send_", MetricType.TIMING, TimedMetric.keyOf("DMSendMetric", str), metricSink);
    }

    public static DmSendMetric getOrCreate(String str, MetricsRegistry metricsRegistry) {
        TimedMetric metric = metricsRegistry.getMetric(TimedMetric.keyOf("DMSendMetric", str));
        // If another metric type sits under the same key, this cast throws ClassCastException.
        return metric == null ? (DmSendMetric) metricsRegistry.register(new DmSendMetric(str, metricsRegistry)) : (DmSendMetric) metric;
    }

    public void markResult(boolean z) {
        this.eventName = z ? "dm:send_success" : "dm:send_failure";
        super.complete();
    }
}
