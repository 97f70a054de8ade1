/*
 * Returns the MetricEvaluator that AnomalyGraphModule builds from a detector, and rejects a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class GraphProvider5 implements Provider3<MetricEvaluator> {
	public static MetricEvaluator provide(AnomalyDetector detector) {
		return Preconditions.<MetricEvaluator>checkNotNull(AnomalyGraphModule.provide(detector));
	}
}
