package unnamed

/**
 * State of the share view
 */
data class ShareViewState(
    val id: Long = 0
): ViewState
