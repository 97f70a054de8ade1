package unnamed

/**
 * What the participant filter tabs report: the filter of the tab that was selected.
 */
sealed interface ParticipantFilterViewGroupState {
    data class FilterSelected(val filter: ParticipantFilter) : ParticipantFilterViewGroupState
}
