/*
 * Shared 854 by 480 Size3 constant, also reachable as a static Java field.
 */
package unnamed

object PlayerDefaults {
    @JvmField
    val defaultSize = Size3.of(854, 480)
}
