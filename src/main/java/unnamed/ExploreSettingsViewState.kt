package unnamed

/** The explore settings screen's state: the settings shown, a load or save under way, a failed one. */
data class ExploreSettingsViewState(
    val settings: ExploreSettings,
    val loading: Boolean = false,
    val showError: Boolean = false,
) {
    companion object {
        /** Before the settings load: none chosen. */
        @JvmStatic
        fun initialState() = ExploreSettingsViewState(ExploreSettings("", useCurrentLocation = false, usePersonalizedTrends = false))
    }
}
