package unnamed

/**
 * A sealed view state whose single variant, Show, holds display data.
 */
sealed class TimelineEntry2 : ViewState2 {
    data class Show(
        val text: String,
        val connector: Boolean,
        val profileUrl: String?,
        val avatarAttrs: ToggleSetting?
    ) : TimelineEntry2()
}
