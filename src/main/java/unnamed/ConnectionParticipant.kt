/*
 * A Compose modifier element that carries a QuotaController connection along with a participant
 * state.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ConnectionParticipant : Modifier.Element {

    val connection: QuotaController

    val participantState: ParticipantState

}
