/*
 * Data class holding one flag, with equality, hash (1 for true, 0 for false) and text written out
 * by hand.
 */
package unnamed

data class AllArg(private val all: Boolean) : SealedBase2() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllArg) return false

        return all == other.all
    }

    override fun hashCode(): Int {
        return if (all) 1 else 0
    }

    override fun toString(): String {
        return "AllArg(all=" + all + ")"
    }
}
