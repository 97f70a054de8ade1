/*
 * Declares the metrics components a feature module exposes, plus defaults that choose a real or a
 * no-op part depending on OnDeviceMetricsConfig being enabled. getInstance looks up the
 * implementation in the ObjectGraphs subgraph keyed by this interface and casts it.
 */
package unnamed

interface EventMetrics: FeatureModule {
    val metricsSink: MetricsStore
    val anomalyEvaluator: MetricEvaluator
    val reporter: WorkScheduler
    val eventFlow: AppContext2<Descriptorable>
    val aggregator: MetricsSink

    interface Fallbacks {
        object FallbackDefaults {
            /**
             * Each default reads OnDeviceMetricsConfig at call time, so the choice follows the
             * flag's value when the wiring runs.
             */
            @JvmStatic
            fun Fallbacks.anomalyEvaluatorOrDefault(anomalyEvaluator: AnomalyDetector): MetricEvaluator =
                if (!OnDeviceMetricsConfig.instance.isEnabled) MetricEvaluator.NoOpMetricEvaluator else anomalyEvaluator
            @JvmStatic
            fun Fallbacks.eventReportersOrDefault(eventReporter: OnDeviceMetricsReporter): Set<AppContext2<*>> =
                when {
                    OnDeviceMetricsConfig.instance.isEnabled -> setOf(eventReporter)
                    else -> emptySet()
                }
            @JvmStatic
            fun Fallbacks.aggregatorOrDefault(aggregator: MetricsAggregator): MetricsSink =
                when {
                    !OnDeviceMetricsConfig.instance.isEnabled -> MetricsSink.NoOpMetricsSink
                    else -> aggregator
                }
        }
    }

    companion object {
        fun getInstance(): EventMetrics = ObjectGraphs.get().subgraph(EventMetrics::class.java) as EventMetrics
    }
}
