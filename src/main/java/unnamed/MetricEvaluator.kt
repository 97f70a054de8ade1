package unnamed

/**
 * Interface used to evaluate the results of an on-device metric.
 */
interface MetricEvaluator {

    /**
     * The signature allows a null result, unlike the no-op implementation.
     */
    fun evaluate(metric: OnDeviceMetric): EvaluationResult?

    /**
     * A no op implementation for metrics evaluation. Always returns [EvaluationResult.NOT_EVALUATED]
     */
    object NoOpMetricEvaluator : MetricEvaluator {
        override fun evaluate(metric: OnDeviceMetric): EvaluationResult = EvaluationResult.NOT_EVALUATED
    }
}
