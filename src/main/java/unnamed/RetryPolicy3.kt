/*
 * Retry policy whose delay triples on each attempt, with one counter shared between scoring and
 * matching.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.math.pow

class RetryPolicy3<OBJECT, ERROR> : AbstractRetryPolicy<OBJECT, ERROR>(HttpRetryDefaults.getIdempotentMethods(), HttpRetryDefaults.getRetryableStatusCodes()) {
    private var attemptCount = 1
    override fun getScore(results: RetryResults<HttpResponse<OBJECT, ERROR>>): Long {
        // Successive calls return 3000, 9000 and 27000 ms; after the third, matchesRetry returns
        // false.
        return TimeUnit.SECONDS.toMillis(3.0.pow(attemptCount++.toDouble()).toLong())
    }

    override fun matchesRetry(httpOp: HttpMethod<*, *>, httpResult: HttpResult): Boolean {
        return attemptCount <= 3
    }
}
