/*
 * Creates one SharedState on first access and returns that same instance afterwards; the lazy uses
 * no synchronization when it initializes.
 */
package unnamed

class LazyStateHolder {
    private val lazyState: Lazy<SharedState> = unsafeLazy { SharedState() }

    private fun <T> unsafeLazy(initializer: () -> T): Lazy<T> {
        return lazy(LazyThreadSafetyMode.NONE, initializer)
    }

    private fun requireState(): SharedState {
        return lazyState.value
    }

    fun getState(): SharedState {
        return requireState()
    }
}
