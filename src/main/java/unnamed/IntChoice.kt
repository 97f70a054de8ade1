/*
 * Wraps an Int, with shared constants for 0, 1 and 2.
 */
package unnamed

/**
 * Wraps an [Int] value.
 */
inline class IntChoice(val value: Int) {
    companion object {
        val zeroValue = IntChoice(0)
        val oneValue = IntChoice(1)
        val twoValue = IntChoice(2)
    }
}
