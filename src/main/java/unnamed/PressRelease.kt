/*
 * An Interaction that carries the PointerId of the press it refers to.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

class PressRelease(
    val press: PointerId
): Interaction
