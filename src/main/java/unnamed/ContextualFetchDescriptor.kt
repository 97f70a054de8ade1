/*
 * Pairs a fetch type with a request-context string as a FetchDescriptor.
 */
package unnamed

data class ContextualFetchDescriptor(
    override val fetchType: Int,
    val requestContext: String
) : FetchDescriptor
