/*
 * Two-value choice of traversal direction, either top down or bottom up.
 */
package unnamed

enum class TraversalOrder {
    TOP_DOWN,
    BOTTOM_UP
}
