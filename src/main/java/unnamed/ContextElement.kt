package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Base [CoroutineContext.Element] that holds its [key].
 */
public abstract class ContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
}
