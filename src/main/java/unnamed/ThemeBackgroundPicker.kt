/*
 * Returns the standard, dim or lights-out color that matches the appearance reported by
 * ThemeResolver.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun pickBackgroundColor(standard: Long, dim: Long, lightsOut: Long): Long = with(ThemeResolver) {
  when (getAppearance()) {
    ThemeMode.STANDARD -> standard
    ThemeMode.DIM -> dim
    ThemeMode.LIGHTS_OUT -> lightsOut
  }
}
