/*
 * Each invocation launches its own coroutine in scope, so handler runs are not awaited and may
 * overlap.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EffectCollector<T : Any>(
    private val scope: CoroutineScope,
    private val handler: suspend (T) -> Unit,
) : (T) -> Unit {
    override fun invoke(effect: T) {
        scope.launch {
            handler(effect)
        }
    }
}
