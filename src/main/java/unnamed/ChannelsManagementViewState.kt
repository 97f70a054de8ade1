/*
 * Immutable screen state pairing a load phase with the list destinations to show; the shared empty
 * value starts in INITIAL with no items.
 */
package unnamed

internal data class ChannelsManagementViewState(
    val loadState: LoadState,
    val listItems: List<ListDestination>
) : ViewState {

    companion object {
        private val EMPTY = ChannelsManagementViewState(
            loadState = LoadState.INITIAL,
            listItems = emptyList()
        )

        val empty: ChannelsManagementViewState
            get() = EMPTY
    }

    enum class LoadState {
        INITIAL,
        INFLIGHT,
        LOADED,
        ERROR
    }
}
