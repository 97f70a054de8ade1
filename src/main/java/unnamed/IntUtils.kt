/*
 * Static helpers that return an int unchanged or compare two ints.
 */
package unnamed

object IntUtils {
    @JvmStatic
    fun identity(value: Int): Int {
        return value
    }

    @JvmStatic
    fun intsEqual(a: Int, b: Int): Boolean {
        return a == b
    }
}
