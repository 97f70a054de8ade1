/*
 * Function interface mapping a Long shape size and converter to Float.
 */
package unnamed

internal fun interface SizeResolver {
    fun resolveSize(shapeSize: Long, density: UnitConverter): Float
}
