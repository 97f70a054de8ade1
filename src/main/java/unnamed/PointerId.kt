/*
 * Wraps a Long as a Compose Interaction; not a data class, so equal values still compare unequal.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

class PointerId(
    val value: Long
) : Interaction
