package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * A memoized version of `Resources.getQuantityString(Int, Int, Object...)`. If the configuration,
 * the resource ID, the quantity or the format arguments change, the string is recalculated;
 * otherwise, the cached value is returned.
 */
@Composable
fun getQuantityStringRemembered(
    id: Int,
    quantity: Int,
    formatArgs: Array<Any> = arrayOf()
): String {
    val resources = LocalContext.current.resources
    val configuration = LocalConfiguration.current
    // The configuration key makes a locale change recompute the plural form. Arrays compare by
    // identity, so a new formatArgs array recomputes the string.
    return remember(configuration, id, quantity, formatArgs) {
        resources.getQuantityString(id, quantity, *formatArgs)
    }
}
