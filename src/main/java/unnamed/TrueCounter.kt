/*
 * Counts how many of the given booleans are true, e.g. three arguments with two true return 2.
 */
package unnamed

object TrueCounter {

    @JvmStatic
    fun countTrue(vararg booleans: Boolean): Int {
        var count = 0
        for (boolean in booleans) if (boolean) count++
        return count
    }
}
