/*
 * Immutable holder for nullable text; withText returns a copy with the text replaced.
 */
package unnamed

data class EditTextState(
    val text: String? = null
) : EmptyMarker18 {
    fun withText(text: String?) = copy(text = text)
}
