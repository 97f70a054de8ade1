/*
 * Builds a MeasureScope from a fixed layout direction and a Density, which handles every unit
 * conversion.
 */
package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DensityLayoutDirection(
    density: Density,
    override val layoutDirection: LayoutDirection
) : MeasureScope, Density by density
