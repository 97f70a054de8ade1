package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/**
 * Places a host's two slots in one box: the primary content first, the secondary one (a sheet's
 * dialog or overlay, empty by default) above it.
 */
@Composable
fun TwoSlotLayout(
    primary: @Composable () -> Unit,
    secondary: @Composable () -> Unit,
) {
    Box {
        primary()
        secondary()
    }
}
