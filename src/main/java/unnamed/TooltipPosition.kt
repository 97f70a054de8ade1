/*
 * Three tooltip anchors along the top edge: left, right and middle.
 */
package unnamed

enum class TooltipPosition {
    TopLeft,
    TopRight,
    TopMiddle,
}
