/*
 * Holds four covariant values with equality over all four. Hashing folds each value's hash with
 * multiplier 31 and counts null as 0.
 */
package unnamed

@Suppress("MemberVisibilityCanBePrivate")
class Tuple4<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Tuple4<*, *, *, *>) return false

        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false

        return true
    }

    /**
     * Example: the values 1, 2, 3, 4 give 31*1+2 = 33, then 31*33+3 = 1026, then 31*1026+4 =
     * 31810.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Tuple4(first=$first, second=$second, third=$third, fourth=$fourth)"
    }
}
