/*
 * Exposes a value that the producer computes on first read and that is cached for later reads.
 */
package unnamed

public class LazyValue2<T>(valueProducer: () -> T) : ValueHolder7<T> {
    private val lazyValue = lazy(valueProducer)

    override val value: T
        get() = lazyValue.value
}
