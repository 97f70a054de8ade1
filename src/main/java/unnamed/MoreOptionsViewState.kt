/*
 * Holds a load state starting at LOADING, an owner-blocked flag and an optional channel.
 */
package unnamed

data class MoreOptionsViewState(
    val loadState: LoadState = LoadState.LOADING,
    val channelOwnerBlocked: Boolean = false,
    val channel: TwitterList? = null
) : EmptyMarker18 {
    enum class LoadState {
        LOADING,
        LOADED,
        ERROR
    }
}
