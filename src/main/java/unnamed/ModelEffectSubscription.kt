/*
 * Compose effect body that subscribes to a view model's effects, keeps only the join-to-reply
 * ones, and passes each to a consumer that launches a coroutine.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.twitter.app.arch.mvi.MviViewModel
import kotlinx.coroutines.CoroutineScope

class ModelEffectSubscription(
    private val model: MviViewModel<*, *, *>,
    private val scope: CoroutineScope,
    private val onEffect: suspend (JoinToReplyEffect) -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    public override fun invoke(
        disposableEffect: DisposableEffectScope
    ): DisposableEffectResult {
        // Effects are observed on the default app scheduler, and the returned handle is wrapped so
        // that Compose disposes the subscription when the effect leaves.
        val disposable =
            ObservableSubscriptions.subscribeWithScheduler(
                model.effects().ofType(JoinToReplyEffect::class.java),
                AppSchedulers.defaultScheduler(),
                onNext = EffectConsumer(scope, onEffect)
            )
        return ModelEffectDisposable(disposable)
    }
}
