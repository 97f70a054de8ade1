/*
 * Bundles four optional transition settings, and each one stays null unless it is given.
 */
package unnamed

data class TransitionData(
    val fade: Fade? = null,
    val slide: Slide? = null,
    val changeSize: ChangeSize? = null,
    val scale: ScaleParams? = null
)
