/*
 * Holds three values that are compared field by field with equals. hashCode uses the 31-multiplier
 * scheme and treats null as 0.
 */
package unnamed

class Tuple3<T1, T2, T3>(
    @JvmField val first: T1,
    @JvmField val second: T2,
    @JvmField val third: T3,
) {
    fun getFirst() = first

    fun getSecond() = second

    fun getThird() = third

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tuple3<*, *, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        return true
    }

    override fun hashCode(): Int {
        // For field hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
        var result = first?.let { it.hashCode() } ?: 0
        result = 31 * result + (second?.let { it.hashCode() } ?: 0)
        result = 31 * result + (third?.let { it.hashCode() } ?: 0)
        return result
    }

    override fun toString(): String {
        return "Tuple3(first=$first, second=$second, third=$third)"
    }
}
