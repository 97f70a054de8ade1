package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A function that launches the effect handler for an effect in the given scope.
 * Used so that the Effects registration function does not have to explicitly launch
 * the handler in any coroutine scope within the Effect Handler.
 */
class EffectCallback<Eff : Any>(
    private val scope: CoroutineScope,
    private val effectHandler: suspend (Eff) -> Unit,
) : (Eff) -> Unit {
    /**
     * Each effect gets its own coroutine, so a slow handler never blocks the subscription and
     * handlers may overlap. Work stops when the scope is cancelled.
     */
    override operator fun invoke(effect: Eff) {
        scope.launch {
            effectHandler(effect)
        }
    }
}
