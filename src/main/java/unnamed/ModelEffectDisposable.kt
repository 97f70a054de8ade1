/*
 * Ties a screen subscription to Compose disposal, so leaving composition disposes the
 * subscription.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class ModelEffectDisposable(private val screenDisposableVar: ScreenDisposable) : DisposableEffectResult {
    public override fun dispose() {
        screenDisposableVar.dispose()
    }
}
