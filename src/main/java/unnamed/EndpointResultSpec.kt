package unnamed

import java.io.InputStream

/**
 * Reads an endpoint's response into its result, of type R, or its error, of type E. This base
 * reads nothing; its kinds (such as a GraphQL endpoint's) override parseResponse.
 */
open class EndpointResultSpec<R, E> {
    @JvmField
    var result: R? = null

    @JvmField
    var error: E? = null

    fun getResult(): R? = result

    open fun parseResponse(
        statusCode: Int,
        inputStream: InputStream,
        contentLength: Int,
        contentType: String?,
        encoding: String?
    ) {
    }
}
