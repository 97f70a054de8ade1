/*
 * Contract for an object that reports its width and height as floats.
 */
package unnamed

interface Dimensions {
    fun getWidth(): Float
    fun getHeight(): Float
}
