/*
 * Builds element URLs by parsing a base URL with OkHttp, appending the query parameters
 * client=Android and element=<name>, and printing the result. Every method runs the same safe-call
 * chain, so an unparsable base makes build() yield null and the trailing toString() gives the
 * literal text "null". readSampleIssueUrl also accepts a null base and returns an empty string for
 * it.
 */
package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ElementUrlBuilder {

    /**
     * addQueryParameter appends after any existing query, so a base with query a=1 ends with
     * ?a=1&client=Android&element=different-email.
     */
    fun differentEmailUrl(baseUrl: String): String =
        baseUrl
            .toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter(QUERY_KEY_CLIENT, QUERY_VALUE_CLIENT)
            ?.addQueryParameter(QUERY_KEY_ELEMENT, "different-email")
            ?.build()
            .toString()

    fun issueCardUrl(baseUrl: String): String =
        baseUrl
            .toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter(QUERY_KEY_CLIENT, QUERY_VALUE_CLIENT)
            ?.addQueryParameter(QUERY_KEY_ELEMENT, "issue-card")
            ?.build()
            .toString()

    fun publicationCardUrl(baseUrl: String): String =
        baseUrl
            .toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter(QUERY_KEY_CLIENT, QUERY_VALUE_CLIENT)
            ?.addQueryParameter(QUERY_KEY_ELEMENT, "publication-card")
            ?.build()
            .toString()

    /**
     * A null base gives "", but a non-null unparsable base still gives "null", as in the other
     * methods.
     */
    fun readSampleIssueUrl(baseUrl: String?): String =
        if (baseUrl != null) {
            baseUrl.toHttpUrlOrNull()
                ?.newBuilder()
                ?.addQueryParameter(QUERY_KEY_CLIENT, QUERY_VALUE_CLIENT)
                ?.addQueryParameter(QUERY_KEY_ELEMENT, "read-sample-issue")
                ?.build()
                .toString()
        } else {
            ""
        }

    fun subscribeThroughRevueUrl(baseUrl: String): String =
        baseUrl
            .toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter(QUERY_KEY_CLIENT, QUERY_VALUE_CLIENT)
            ?.addQueryParameter(QUERY_KEY_ELEMENT, "subscribe-through-revue")
            ?.build()
            .toString()

    /**
     * These constants are shared by every builder method, so changing them alters all generated
     * URLs at once.
     */
    companion object {
        // Query param keys
        private const val QUERY_KEY_CLIENT = "client"
        private const val QUERY_KEY_ELEMENT = "element"

        // Query param values
        private const val QUERY_VALUE_CLIENT = "Android"
    }
}
