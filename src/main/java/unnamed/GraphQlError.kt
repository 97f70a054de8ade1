/*
 * Models one GraphQL error entry: a message, optional source locations, a path of field keys and
 * list indexes, and extensions whose values form a JSON-like tree.
 */
package unnamed

data class GraphQlError(
    @JvmField val message: String,
    @JvmField val locations: List<Location>?,
    @JvmField val path: List<PathSegment>?,
    @JvmField val extensions: Map<String, ExtensionValue>?
) {
    data class Location(
        val line: Int,
        val column: Int
    )

    sealed class PathSegment {
        data class Key(val value: String) : PathSegment()
        data class Index(val value: Int) : PathSegment()
    }

    /**
     * Variant names shadow the Kotlin types here, so the payload fields spell out kotlin.String
     * and kotlin.collections.
     */
    sealed class ExtensionValue {
        data class String(val value: kotlin.String) : ExtensionValue()
        data class Boolean(val value: kotlin.Boolean) : ExtensionValue()
        data class Number(val value: Double) : ExtensionValue()
        data class Null(val value: Unit = Unit) : ExtensionValue()
        data class List(val value: kotlin.collections.List<ExtensionValue>) : ExtensionValue()
        data class Map(val value: kotlin.collections.Map<kotlin.String, ExtensionValue>) : ExtensionValue()
    }
}
