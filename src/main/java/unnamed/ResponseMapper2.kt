/*
 * Converts the errors in a GraphQlResponse into an EntityList. Each ApolloError becomes a
 * GraphQlError holding its locations, path and extension values, and GraphQlErrorConverter then
 * converts that. A response whose errors are null yields an empty EntityList.
 */
package unnamed

import unnamed.GraphQlError.ExtensionValue
import unnamed.GraphQlError.PathSegment

private fun toEntries(error: ApolloError): List<GraphQlError.Location>? = error.locations
    ?.map { GraphQlError.Location(line = it.line, column = it.column) }

/**
 * String path nodes become key segments and numbers become index segments. For example, ["user",
 * 2] gives KeySegment(user) and then IndexSegment(2). Any other node type throws and stops the
 * whole conversion.
 */
private fun toPaths(error: ApolloError): List<PathSegment>? = error.path
    ?.map { node ->
        when (node) {
            is String -> PathSegment.KeySegment(value = node)
            is Number -> PathSegment.IndexSegment(index = node.toInt())
            else -> throw IllegalArgumentException("Invalid path value from server")
        }
    }

/**
 * Missing extensions give an empty map, not null.
 */
private fun toValueMap(error: ApolloError): Map<String, ExtensionValue> =
    error.extensions
        ?.mapValues { toValue(it.value) }
        ?: mapOf()

/**
 * Maps nested JSON-like values recursively. Numbers are widened to Double, and null or unknown
 * types become NullValue.
 */
private fun toValue(value: Any?): ExtensionValue = when (value) {
    is Number -> ExtensionValue.NumberValue(value.toDouble())
    is String -> ExtensionValue.StringValue(value)
    is Array<*> -> ExtensionValue.ListValue(value.map { toValue(it) })
    is List<*> -> ExtensionValue.ListValue(value.map { toValue(it) })
    is Map<*, *> -> ExtensionValue.MapValue(
        // Entries whose key is not a String are dropped
        value.map { (key, entryValue) -> if (key is String) key to toValue(entryValue) else null }
            .filterNotNull()
            .toMap()
    )
    else -> ExtensionValue.NullValue()
}

fun GraphQlResponse.toResults(): EntityList = errors
    ?.map { error ->
        GraphQlError(
            message = error.message,
            entries = toEntries(error),
            path = toPaths(error),
            extensionMap = toValueMap(error)
        )
    }
    ?.map { GraphQlErrorConverter.convert(it) }
    .orEmpty()
    .let { results -> EntityList(results) }
