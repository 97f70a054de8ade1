package unnamed

import kotlin.coroutines.Continuation

internal fun classSimpleName(value: Any): String = value.javaClass.simpleName

/**
 * identityHashCode can repeat across objects, so this labels an instance but does not identify it.
 */
internal fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))

internal fun describe(continuation: Continuation<*>): String {
    return if (continuation is SelfDescribingContinuation) {
        continuation.toString()
    } else {
        // If toString throws, this falls back to the class name plus the identity hash.
        runCatching { "$continuation@${hexAddress(continuation)}" }
            .getOrElse { "${continuation.javaClass.name}@${hexAddress(continuation)}" }
    }
}

object ReflectionUtils {

    /** The class of that name, or null where none loads. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> findClass(name: String): Class<T>? =
        runCatching { Class.forName(name) as Class<T> }.getOrNull()

    /** The value of the field of that name on target (null for a static field), or null where it has none. */
    @JvmStatic
    fun getFieldValue(type: Class<*>, target: Any?, name: String): Any? =
        runCatching { type.getDeclaredField(name).apply { isAccessible = true }.get(target) }.getOrNull()
}
