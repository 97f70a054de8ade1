/*
 * Exposes one shared size, created from Dimensions.fromInt when the object first loads.
 */
package unnamed

object FixedDimension {
    val size = Dimensions.fromInt(285)
}
