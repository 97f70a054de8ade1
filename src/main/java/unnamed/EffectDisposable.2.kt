package unnamed

import androidx.compose.runtime.DisposableEffectResult
import unnamed.Disposable

class EffectDisposable(private val disposable: Disposable) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its keys change. It ends the Rx
     * subscription.
     */
    override fun dispose() {
        disposable.dispose()
    }
}
