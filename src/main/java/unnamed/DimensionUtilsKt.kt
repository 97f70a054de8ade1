/*
 * Reads a dimension resource in pixels and divides it by the screen density to give dp.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun getDimensionDp(id: Int): Dp {
  val context = LocalContext.current
  val density = LocalDensity.current
  return Dp(context.resources.getDimension(id) / density.density)
}
