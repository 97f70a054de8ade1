/*
 * An InteractionSource that also decides which interactions it accepts and handles one in a
 * suspending call.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.Interaction

interface InteractionHandler : InteractionSource {
    fun canHandle(interaction: Interaction): Boolean

    suspend fun handleInteraction(interaction: Interaction)
}
