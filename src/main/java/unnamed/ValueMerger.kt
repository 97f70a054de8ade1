/*
 * Sealed holder of an integer merge function; only its subclasses can construct it.
 */
package unnamed

sealed class ValueMerger private constructor(
    val merger: (Int, Int) -> Int
) {
    companion object
}
