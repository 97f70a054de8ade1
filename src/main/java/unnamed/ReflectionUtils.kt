package unnamed

internal fun classSimpleName(value: Any): String = value.javaClass.simpleName

/**
 * identityHashCode can repeat across objects, so this labels an instance but does not identify it.
 */
internal fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))

internal fun describe(continuation: Continuation2<*>): String {
    return if (continuation is SelfDescribingContinuation) {
        continuation.toString()
    } else {
        // If toString throws, this falls back to the class name plus the identity hash.
        runCatching { "$continuation@${hexAddress(continuation)}" }
            .getOrElse { "${continuation.javaClass.name}@${hexAddress(continuation)}" }
    }
}
