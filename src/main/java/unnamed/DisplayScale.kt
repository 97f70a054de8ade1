/*
 * Builds a Compose Density from the context's display density and font scale, so dp and sp
 * conversions follow the device settings.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.unit.Density

fun createDensity(context: Context): Density =
    Density(
        density = context.resources.displayMetrics.density,
        fontScale = context.resources.configuration.fontScale
    )
