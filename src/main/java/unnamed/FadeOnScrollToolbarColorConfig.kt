/*
 * Holds six color ints for toolbar icons, text, icon circle and background, split between expanded
 * and collapsed header.
 */
package unnamed

data class FadeOnScrollToolbarColorConfig(
    val headerExpandedIconColor: Int,
    val headerCollapsedIconColor: Int,
    val iconCircleColor: Int,
    val headerExpandedTextColor: Int,
    val headerCollapsedTextColor: Int,
    val toolbarBackgroundColor: Int
)
