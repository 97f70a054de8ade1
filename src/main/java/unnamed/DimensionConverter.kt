/*
 * Declares one operation, toPixels, mapping a Float to a Float.
 */
package unnamed

interface DimensionConverter {
   fun toPixels(pixels:Float):Float
}
