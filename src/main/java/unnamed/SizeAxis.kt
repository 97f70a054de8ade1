/*
 * Internal enumeration of exactly two axes, width and height.
 */
package unnamed

internal enum class SizeAxis {
    Width,
    Height
}
