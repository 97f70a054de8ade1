package unnamed

import androidx.compose.ui.unit.Density

/**
 * Returns a [Density] from the provided [density] and optional [fontScale].
 */
fun createDensityScale(density: Float, fontScale: Float = 1f): Density {
    // Callers that pass only density get a fontScale of 1f.
    return Density(density, fontScale)
}
