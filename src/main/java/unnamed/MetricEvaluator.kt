package unnamed

/**
 * Interface used to evaluate the results of an on-device metric.
 */
interface MetricEvaluator {

    /**
     * The signature allows a null result, unlike the no-op implementation.
     */
    fun evaluate(metric: OnDeviceMetric): AnomalyState?

    /**
     * A no op implementation for metrics evaluation. Always returns [AnomalyState.NOT_EVALUATED]
     */
    object NoOpMetricEvaluator : MetricEvaluator {
        override fun evaluate(metric: OnDeviceMetric): AnomalyState = AnomalyState.NOT_EVALUATED
    }
}
