package unnamed

/**
 * Defaults to the synchronized variant.
 */
public fun <T> lazy(initializer: () -> T): ValueProvider3<T> = SynchronizedLazyValue(initializer)

/**
 * Creates a lazily initialized value whose thread-safety is chosen by [mode].
 */
public fun <T> lazyWithMode(mode: LazyMode, initializer: () -> T): ValueProvider3<T> = when (mode) {
    LazyMode.SYNCHRONIZED -> SynchronizedLazyValue(initializer)
    LazyMode.PUBLICATION -> LazyValue3(initializer)
    LazyMode.NONE -> SafeLazy(initializer)
}
