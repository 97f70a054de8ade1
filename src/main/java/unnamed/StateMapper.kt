package unnamed

/** Responsible for mapping from view state to dialog state  */
interface StateMapper {
    /**
     * Must return a non-null dialog state for every view state passed in.
     */
    fun map(state: CommunitiesDetailViewState): CommunityDialogState
}
