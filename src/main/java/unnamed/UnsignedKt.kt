/*
 * Performs unsigned arithmetic on bits stored in signed Int and Long.
 */
package unnamed

/**
 * Flipping the sign bit maps unsigned order onto signed order; for example, -1 becomes MAX_VALUE
 * and outranks 1.
 */
fun uintCompare(v1: Int, v2: Int) = (v1 xor Int.MIN_VALUE).compareTo(v2 xor Int.MIN_VALUE)

fun uintDivide(v1: Int, v2: Int): UInt =
    (v1.toLong() and 0xFFFF_FFFFL)
        .div(v2.toLong() and 0xFFFF_FFFFL)
        .toUInt()

fun ulongCompare(v1: Long, v2: Long) = (v1 xor Long.MIN_VALUE).compareTo(v2 xor Long.MIN_VALUE)

fun ulongDivide(v1: Long, v2: Long): ULong {
    // A divisor at or above 2^63 makes the quotient either 0 or 1.
    if (v2 < 0) return if (ulongCompare(v1, v2) < 0) 0uL else 1uL
    if (v1 >= 0L) return (v1 / v2).toULong()

    // Halving v1 keeps the dividend positive, and the doubled quotient is at most one short.
    val q = ((v1 ushr 1) / v2) shl 1
    val r = v1 - q * v2
    return (q + if (ulongCompare(r, v2) >= 0) 1 else 0).toULong()
}

fun ulongToDouble(v: Long) = (v ushr 11).toDouble() * (1L shl 11) + (v and ((1L shl 11) - 1))

fun ulongToString(v: Long) = ulongToStringRadix(v, 10)

fun ulongToStringRadix(v: Long, radix: Int): String {
    if (v >= 0L) return v.toString(radix)
    // Divide the halved unsigned value, then correct quotient and remainder
    var q = ((v ushr 1) / radix.toLong()) shl 1
    var r = v - q * radix
    if (r >= radix) {
        r -= radix
        q += 1
    }
    return q.toString(radix) + r.toString(radix)
}
