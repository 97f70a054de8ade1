/*
 * Shares one static empty p920 built from zero and two zero-length arrays.
 */
package unnamed

object EmptyHolder20 {
   @JvmStatic
   val empty: p920 = p920(0, LongArray(0), arrayOfNulls(0))
}
