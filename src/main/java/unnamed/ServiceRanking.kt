/*
 * Scores a security provider service by running a set of checks on it and packing each check's
 * versionRank into a single integer. A companion comparator then orders rankings by that score.
 * The checks come from a MetricProvider. The default provider runs the algorithm, provider-class
 * and ALPN checks in that order, which makes the algorithm check the most significant.
 */
package unnamed

import java.security.Provider
import java.util.Comparator

class ServiceRanking(service: Provider.Service, metricProvider: MetricProvider) {

    private val metrics = metricProvider.createMetrics(service)

    /**
     * Computed once at construction from metrics, which must already be initialized, so the order
     * of these property declarations matters.
     */
    val score = calculate(metrics)

    val service: Provider.Service = service

    interface MetricProvider {

        fun createMetrics(service: Provider.Service): Array<TlsProviderCheck>

        companion object {

            val default: MetricProvider = object : MetricProvider {
                override fun createMetrics(service: Provider.Service): Array<TlsProviderCheck> = arrayOf(
                    TlsProviderCheck.AlgorithmCheck(service),
                    TlsProviderCheck.ProviderClassCheck(service),
                    TlsProviderCheck.AlpnCheck(service)
                )
            }
        }
    }

    companion object {

        // Highest score first
        private val comparator = Comparator<ServiceRanking> { first, second ->
            second.score - first.score
        }

        // Each metric takes two decimal digits, the first metric being the most significant
        private fun calculate(metrics: Array<TlsProviderCheck>): Int {
            var score = 0
            for (index in metrics.indices) {
                score += metrics[index].versionRank
                // Example: ranks 3, 1, 2 give ((3*100)+1)*100+2 = 30102; the last rank is not
                // multiplied. A rank above 99 spills into the digits of the metric before it.
                if (index < metrics.size - 1) score *= 100
            }

            return score
        }

        fun getComparator() = comparator
    }
}
