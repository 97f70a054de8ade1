/*
 * A coroutine Job that also decides, per thrown exception, whether to retry.
 */
package unnamed

import kotlinx.coroutines.Job

interface ErrorRetryPolicy : Job {
    fun shouldRetry(exception: Throwable): Boolean
}
