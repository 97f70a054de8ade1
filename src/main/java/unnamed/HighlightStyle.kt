/*
 * Names three highlight styles, with the unused warning suppressed.
 */
package unnamed

@Suppress("unused")
enum class HighlightStyle {
    Filled, Outlined, Text
}
