/*
 * Builds the Main dispatcher from a factory. A failure becomes a DispatcherError placeholder that
 * isMissingDispatcher can detect later, so creation itself does not fail. Because
 * assertionsEnabled is true, createDispatcherError returns the placeholder rather than throwing.
 */
package unnamed

private val assertionsEnabled = true

/**
 * Creates [DispatcherError] with optional error hint while [assertionsEnabled] is set; otherwise throws.
 */
internal fun createDispatcherError(cause: Throwable? = null, errorHint: String? = null) =
        when {
            assertionsEnabled -> DispatcherError(cause, errorHint)
            cause == null -> throwMissingDispatcher()
            else -> throw cause
        }

internal fun Dispatcher2.isMissingDispatcher(): Boolean = this.delegateDispatcher is DispatcherError

internal fun throwMissingDispatcher(): Nothing {
    throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
}

/**
 * Any Throwable from createDispatcher, errors included, is caught and passed on with the factory's
 * hintOnError text.
 */
internal fun MainDispatcherFactory.createDispatcherOrError(factories: List<MainDispatcherFactory>): Dispatcher2 = try {
    this.createDispatcher(factories)
} catch (cause: Throwable) {
    createDispatcherError(cause, hintOnError())
}
