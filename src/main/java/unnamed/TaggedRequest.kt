/*
 * Pairs an HTTP API operation with its RequestTag, compared by value as a data class.
 */
package unnamed

data class TaggedRequest(val tag: RequestTag, val request: HttpApiOperation<*, *>)
