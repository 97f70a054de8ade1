/*
 * Two pill sizes, each with a fixed height taken from PillDimensions.
 */
package unnamed

enum class PillSize(private val pillHeight: Int) {
    Default(PillDimensions.defaultPillHeight),
    Small(PillDimensions.smallPillHeight);

    fun getPillHeight(): Int {
        return pillHeight
    }
}
