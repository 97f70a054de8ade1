package unnamed

import androidx.compose.foundation.interaction.Interaction

/**
 * No behavior.
 */
class NoOpInteraction : Interaction
