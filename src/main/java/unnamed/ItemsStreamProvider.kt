/*
 * Declares one property supplying a FlowSource of Compose Interaction events.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

interface ItemsStreamProvider {
    val itemsStream: FlowSource<Interaction>
}
