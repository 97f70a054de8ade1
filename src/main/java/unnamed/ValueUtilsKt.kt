/*
 * Unchecked cast helpers, plus a combined hash of one value and its varargs.
 */
package unnamed

fun <T : Any?> cast(value: Any?): T = value as T

fun combinedHash(value: Any?, vararg values: Any?): Int {
    return values.contentHashCode() * 31 + (value?.hashCode() ?: 0)
}

fun <T : Any?> castOrThrow(value: Any?, clazz: Class<T>): T {
    // Null always passes this check, so castOrThrow(null, String::class.java) returns null.
    if (value != null && !clazz.isAssignableFrom(value.javaClass)) {
        throw IllegalArgumentException("ThisType method returned unexpected type " + value.javaClass)
    }
    return cast(value)
}
