/*
 * Decides whether a GraphQL error path matches a pattern of integer and string elements. The match
 * is either exact or on a leading prefix.
 */
package unnamed

import unnamed.GraphQlError.PathSegment

data class GraphQlAcceptableErrorPath(
    val elements: List<PathElement>,
    val isPrefix: Boolean,
) {
    sealed class PathElement {
        data class IntMatch(val value: Int) : PathElement()
        data class StringMatch(val value: String) : PathElement()
    }

    fun matches(errorPath: List<PathSegment>): Boolean {
        // In prefix mode the pattern ["user", 0] matches the path [user, 0, name]. In exact mode
        // that path fails this length check instead.
        if (isPrefix && errorPath.size < elements.size) {
            return false
        }
        if (!isPrefix && errorPath.size != elements.size) {
            return false
        }

        // zip stops at the shorter list, so trailing path segments in prefix mode are never
        // compared. An IntMatch against a Key, or a StringMatch against an Index, fails the match.
        elements.zip(errorPath).forEach { (a, b) ->
            val matched = when {
                (a is PathElement.IntMatch && b is PathSegment.Index) -> a.value == b.value
                (a is PathElement.StringMatch && b is PathSegment.Key) -> a.value == b.value
                else -> false
            }

            if (!matched) {
                return false
            }
        }
        return true
    }
}
