/*
 * Immutable view state for a list's details screen; loading starts at INITIAL, and only
 * currentRankType must be supplied.
 */
package unnamed

data class ChannelsDetailsViewState(
        val loadState: LoadState = LoadState.INITIAL,
        val twitterList: TwitterList? = null,
        val isListOwner: Boolean = false,
        val currentRankType: TimelineOrder
) : ViewState2 {
    enum class LoadState {
        INITIAL, INFLIGHT, LOADED, RELOAD, ERROR
    }
}
