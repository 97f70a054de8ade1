package com.twitter.async.http

/**
 * A request that failed or that brought back no response, thrown or reported with the request's
 * result (or the request) that tells why. An expected failure is flagged, so reporters can drop it.
 */
class HttpRequestResultException @JvmOverloads constructor(
    val result: Any?,
    private val expected: Boolean = false
) : Exception("The request failed: $result") {

    fun isExpected(): Boolean = expected

    /** Builds the exception from a request whose result is unusable. */
    object Factory {
        @JvmStatic
        fun create(request: Any?): HttpRequestResultException = HttpRequestResultException(request)
    }

    companion object {
        @JvmStatic
        fun fromResult(result: Any?): HttpRequestResultException = HttpRequestResultException(result)

        @JvmStatic
        fun create(result: Any?): HttpRequestResultException = HttpRequestResultException(result)
    }
}
