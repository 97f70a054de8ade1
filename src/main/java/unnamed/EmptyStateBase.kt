package unnamed

/**
 * States for showing an empty view.
 */
internal sealed class EmptyStateBase {

    /**
     * Show an empty state with a title, message and icon
     */
    data class ShowEmpty(
        val title: Int,
        val message: Int,
        val icon: Int,
    ) : EmptyStateBase()
}
