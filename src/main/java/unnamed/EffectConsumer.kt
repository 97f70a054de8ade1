/*
 * Adapts a suspend effect handler to a plain callback: each effect launches a new coroutine in the
 * given scope to run the handler.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EffectConsumer(
    private val scope: CoroutineScope,
    private val onEffect: suspend (JoinToReplyEffect) -> Unit
) : (JoinToReplyEffect) -> Unit {
    public override fun invoke(effect: JoinToReplyEffect) {
        scope.launch(block = EffectDispatchCoroutine(onEffect, effect))
    }
}
