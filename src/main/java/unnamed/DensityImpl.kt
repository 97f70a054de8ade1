/*
 * Data holder implementing Compose Density with a fixed density and font scale.
 */
package unnamed

import androidx.compose.ui.unit.Density as Density2

internal data class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density2
