/*
 * Value holder for list screen settings: empty-state config, inflated list id and swipe-to-refresh
 * flag; toString prints it as TwitterListPresentationConfiguration.
 */
package unnamed

data class ListPresentationConfig(
    val emptyConfig: ArgumentResult,
    val listInflatedId: Int,
    val swipeToRefreshEnabled: Boolean
) {
    override fun toString(): String {
        return "TwitterListPresentationConfiguration(emptyConfig=" + emptyConfig + ", listInflatedId=" + listInflatedId +
            ", swipeToRefreshEnabled=" + swipeToRefreshEnabled + ")"
    }
}
