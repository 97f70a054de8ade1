/*
 * Unit converter that also exposes a layout direction of type jll.
 */
package unnamed

interface LayoutDensityScope : UnitConverter {
    val layoutDirection: jll
}
