/*
 * Two alignment options, declared in the order TOP_LEFT then CENTER.
 */
package unnamed

enum class ContentAlignment {
    TOP_LEFT,
    CENTER
}
