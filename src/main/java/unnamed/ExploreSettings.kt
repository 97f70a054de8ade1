package unnamed

/**
 * The current user's explore settings, as the explore settings requests read and send them: the places
 * that the trends come from, whether they follow the current location and whether they are personalized.
 */
data class ExploreSettings(
    val places: String,
    val useCurrentLocation: Boolean,
    val usePersonalizedTrends: Boolean,
) {
    fun newBuilder(): Builder = Builder(this)

    class Builder(private var settings: ExploreSettings) {
        fun setPersonalizationEnabled(enabled: Boolean): Builder = apply { settings = settings.copy(usePersonalizedTrends = enabled) }

        fun setLocationEnabled(enabled: Boolean): Builder = apply { settings = settings.copy(useCurrentLocation = enabled) }

        fun build(): ExploreSettings = settings
    }
}
