/*
 * Wraps one Boolean. equals, hashCode and toString depend only on it, so instances with the same
 * flag are equal and hash to 1 when true and 0 when false.
 */
package unnamed

class InteractionsArg(private val interactions: Boolean) : SealedBase2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractionsArg) return false

        if (interactions != other.interactions) return false

        return true
    }

    override fun hashCode(): Int {
        return if (interactions) 1 else 0
    }

    override fun toString(): String {
        return "InteractionsArg(interactions=$interactions)"
    }
}
