/*
 * Declares a receiver that accepts an alpha value as a Float.
 */
package unnamed

interface AlphaTarget {
  fun setAlpha(alpha: Float)
}
