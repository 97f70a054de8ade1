package unnamed;

/**
 * Told of each metric that the metrics registry reports.
 */
public interface MetricListener {

    void onMetric(MetricType type);
}
