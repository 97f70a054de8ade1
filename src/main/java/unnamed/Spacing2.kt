/*
 * Holds a single 10dp size constant under a shared name.
 */
package unnamed

object Spacing2 {
    val size = Dp(10f)
}
