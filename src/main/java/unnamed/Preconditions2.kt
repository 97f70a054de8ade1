/*
 * Null and blank checks that report failures through Assertions.assertTrue. Also helpers that swap
 * a null collection, string or sequence for an empty one, so callers need no null branches.
 */
package unnamed

object Preconditions2 {
    @JvmStatic
    fun <T, S> checkNullsMatch(value1: T?, value2: S?) {
        // Passes when both values are null or both are non-null. For example, (null, "a") fails
        // the assertion.
        if (value1 == null) {
            Assertions.assertTrue(value2 == null)
        } else {
            Assertions.assertTrue(value2 != null)
        }
    }

    @JvmStatic
    fun checkNotBlank(value: String?): String {
        // Whitespace-only text such as "  " fails the assertion, because isNullOrBlank treats it
        // as blank.
        Assertions.assertTrue(!value.isNullOrBlank())
        return value!!
    }

    @JvmStatic
    fun <T> checkNotNull(value: T): T {
        Assertions.assertTrue(value != null)
        return value
    }

    @JvmStatic
    fun <T> defaultIfNull(value: T?, defaultValue: T): T = value ?: defaultValue

    @JvmStatic
    fun toStringOrEmpty(string: CharSequence?): CharSequence = string?.toString() ?: ""

    @JvmStatic
    fun <T> orEmptyIterable(iterable: Iterable<T>?): Iterable<T> = when (iterable) {
        null -> emptyList<T>()
        else -> iterable
    }

    @JvmStatic
    fun orEmptyString(string: String?): String = when (string) {
        null -> ""
        else -> string
    }

    @JvmStatic
    fun <T> orEmptyList(list: List<T>?): List<T> = list.orEmpty()

    @JvmStatic
    fun <K, V> orEmptyMap(map: Map<K, V>?): Map<K, V> = map ?: emptyMap()

    @JvmStatic
    fun <T> orEmptySet(set: Set<T>?): Set<T> = set ?: emptySet()

    @JvmStatic
    fun <T> emptyIfNull(set: Set<T>?): Set<T> = set ?: emptySet()

    @JvmStatic
    fun emptyIfNull(string: String?): String = string ?: ""

    @JvmStatic
    fun isNotNull(obj: Any?): Boolean {
        return obj != null
    }

    @JvmStatic
    fun allNonNull(vararg objects: Any?): Boolean {
        // Returns false at the first null, and true for an empty argument list.
        for (obj in objects) {
            if (obj == null) {
                return false
            }
        }
        return true
    }
}
