/*
 * Turns the stored keys into string-match path elements and can append one more. Keys a, b with c
 * give a, b, c; with null they give a, b.
 */
package unnamed

data class GraphQlParsingPath(val parsingPathKeys: List<String>) {
    constructor(vararg keys: String) : this(keys.toList())

    fun buildPath(toAppend: String?): List<GraphQlAcceptableErrorPath.PathElement> {
        val elements = parsingPathKeys.map {
            GraphQlAcceptableErrorPath.PathElement.StringMatch(it)
        }

        return if (toAppend != null) {
            elements + GraphQlAcceptableErrorPath.PathElement.StringMatch(toAppend)
        } else {
            elements
        }
    }
}
