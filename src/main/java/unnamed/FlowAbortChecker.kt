/*
 * Rethrows the exception unless the collector returned by its a() is this same flowCollector,
 * compared by identity.
 */
package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

fun checkAbort(e: AbortFlowException, flowCollector: t8h<*>) {
    if (e.a() !== flowCollector) {
        throw e
    }
}
