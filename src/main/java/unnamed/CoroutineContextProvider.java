package unnamed;

/**
 * Provides a coroutine context.
 */
public interface CoroutineContextProvider {
    /**
     * Returns the execution context to run work in.
     */
    @Nonnull
    ExecutionContext getCoroutineContext();
}
