package unnamed

import java.util.NoSuchElementException
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Returns the first value matching the given [predicate] or throws [NoSuchElementException]
 * if there are no such values.
 *
 * The operation is _terminal_.
 */
suspend fun <T> FlowSource<T>.first(predicate: suspend (T) -> Boolean): T {
    // The sentinel tells "no match" apart from a matching value that is null.
    var result: Any? = NullSurrogate.NULL

    // Stops collecting by aborting the flow once the predicate matches
    val collector = object : FlowSink<T> {
        override suspend fun emit(value: T) {
            if (predicate(value)) {
                result = value
                throw AbortFlowException(this)
            }
        }
    }

    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // Rethrows when the abort came from some other collector.
        e.checkOwnership(collector)
    }

    // Still holding the sentinel means no value matched.
    if (result === NullSurrogate.NULL) {
        throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
    }

    @Suppress("UNCHECKED_CAST")
    return result as T
}
