/*
 * Remembers a DecayVelocityAnimation built from rememberFlingDecay, recreating it only when that
 * result changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object RememberedFloatState {

    @Composable
    fun rememberDerivedFloat(): VelocityAnimation {
        val bind = rememberFlingDecay()
        return remember(bind) { DecayVelocityAnimation(bind) }
    }
}
