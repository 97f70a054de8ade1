/*
 * Mutable integer counter that adds signed deltas to a running total, starting at zero by default.
 */
package unnamed

data class DeltaCounter internal constructor (internal var count: Int = 0) {

    fun add(valueToAdd: Int) {
        count += valueToAdd
    }
}
