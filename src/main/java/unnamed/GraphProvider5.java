package unnamed;

public final class GraphProvider5 implements Provider3<MetricEvaluator> {
	/**
	 * Static, so callers get a MetricEvaluator without an instance of this provider.
	 */
	public static MetricEvaluator provide(AnomalyDetector detector) {
		return ProviderUtils3.<MetricEvaluator>checkNotNull(AnomalyGraphModule.provide(detector));
	}
}
