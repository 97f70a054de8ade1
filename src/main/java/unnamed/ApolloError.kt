/*
 * Holds one GraphQL-style error: a message plus optional locations, path and extensions, where
 * null means the field was absent.
 */
package unnamed

data class ApolloError(
    val message: String,
    val locations: List<ItemEntry>?,
    val path: List<Any?>?,
    val extensions: Map<String, Any?>?
)
