/*
 * Models a circuit breaker setting as either switched off or a set of threshold parameters.
 */
package unnamed

sealed class CircuitBreakerPolicy {

    object Disabled : CircuitBreakerPolicy()
    class Threshold(
        val successRateThreshold: Double,
        val windowMs: Long,
        val minRequestThreshold: Int
    ) : CircuitBreakerPolicy()
}
