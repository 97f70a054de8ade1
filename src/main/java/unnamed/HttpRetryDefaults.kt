package unnamed

import java.util.Collections.singleton

/**
 * The default http methods that should be retried in an Http request.
 */
val IDEMPOTENT_METHODS: Collection<HttpMethod.CallBuilder> = singleton(
    HttpMethod.CallBuilder.GET
)

/**
 * The default http status codes that should indicate that a request should be retried.
 */
val RETRYABLE_STATUS_CODES: Collection<Int> = singleton(503)
