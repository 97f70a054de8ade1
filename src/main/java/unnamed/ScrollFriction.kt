/*
 * Exposes the platform scroll friction, read once at file load, and remembers a density-based
 * fling decay that is rebuilt only when density changes.
 */
package unnamed

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

private val scrollFriction = ViewConfiguration.getScrollFriction()

fun getScrollFriction() = scrollFriction

@Composable
internal fun <T> rememberFlingDecay(): vkd<T> {
    val unitConverter = LocalDensity.current
    return remember(unitConverter.density) {
       xkd.b(on00(unitConverter))
    }
}
