/*
 * Coroutine body that runs the stored handler on the stored effect and ignores the scope it
 * receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class EffectDispatchCoroutine(
    private val onEffect: suspend (JoinToReplyEffect) -> Unit,
    private val effect: JoinToReplyEffect
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        onEffect(effect)
    }
}
