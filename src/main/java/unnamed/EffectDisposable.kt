/*
 * Lets a Compose DisposableEffect stop an effect subscription by disposing it when the effect
 * leaves.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

class EffectDisposable(
    private val subscription: Disposable,
) : DisposableEffectResult {
    /**
     * Stops the effect subscription.
     */
    override fun dispose() {
        subscription.dispose()
    }
}
