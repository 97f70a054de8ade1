/*
 * Clears a view's RenderEffect by setting it to null, whatever state holds.
 */
package unnamed

import android.view.View

internal object RenderEffectClearer {
    fun clearRenderEffect(view: View, state: BaseState) {
        view.setRenderEffect(null)
    }
}
