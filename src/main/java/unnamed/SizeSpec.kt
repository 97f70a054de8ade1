/*
 * Integer width and height for anything that has a size.
 */
package unnamed

interface SizeSpec {
    val width: Int
    val height: Int
}
