package unnamed

/**
 * Returns a non-negative hash code for [o].
 */
fun hashOf(o: Any): Int {
    return positiveHash(o)
}

private fun positiveHash(value: Any): Int {
    // Masking the sign bit keeps the result non-negative; e.g. -1 becomes 2147483647.
    return value.hashCode() and Int.MAX_VALUE
}
