/*
 * Lets subclasses fill the primary slot of TwoSlotLayout and optionally the secondary one, which
 * stays empty unless renderSecondary is overridden.
 */
package unnamed

import androidx.compose.runtime.Composable

abstract class TwoSlotComposable(composeDependencies: ComposeDependencies) : ComposeHost(composeDependencies) {

    @Composable
    abstract fun renderPrimary()

    @Composable
    open fun renderSecondary() {
        // NO-OP
    }

    @Composable
    override fun Content() {
        TwoSlotLayout(
                primary = {
                    renderPrimary()
                },
                secondary = {
                    renderSecondary()
                }
        )
    }
}
