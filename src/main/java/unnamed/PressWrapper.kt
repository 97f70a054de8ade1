/*
 * Compose Interaction that carries the PointerId of a press.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

class PressWrapper(val press: PointerId) :
    Interaction
