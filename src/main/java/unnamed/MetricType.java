package unnamed;

/**
 * A metric as the metrics registry's listeners receive it ({@link MetricListener#onMetric}); timed,
 * registrable metrics are {@link TimedMetric}s.
 */
public class MetricType {
}
