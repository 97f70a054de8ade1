package unnamed

import android.location.Location

/**
 * Holds the current location and the location suggestions, together with the error, if any,
 * that made one of them unavailable.
 */
class LocationSuggestionsState(private val currentLocation: Location?, private val locationSuggestionsQueryResults: ItemSelection?) {
    /**
     * Indicates what kind of error, if any, has occurred. If there's an error, then either
     * current location or location suggestions are unavailable.
     */
    val error: LocationError

    /**
     * Describes an error loading either the current location or suggestions.
     */
    enum class LocationError {
        /**
         * No errors occurred.
         */
        NO_ERROR,  /**
         * The current location is not available.
         */
        CURRENT_LOCATION_ERROR,  /**
         * Location suggestion results are not available.
         */
        LOCATION_SUGGESTIONS_ERROR
    }

    /**
     * The current location information.
     *
     * Requires that [error] is [LocationError.NO_ERROR].
     */
    fun getCurrentLocation(): Location {
        // Reporting does not stop the call: with only a suggestions error the location is still
        // returned, otherwise the null check below throws.
        if (this.error != LocationError.NO_ERROR) {
            ErrorReporter.report(IllegalStateException("Cannot call getCurrentLocation with an error"))
        }
        return currentLocation!!
    }

    /**
     * The location suggestions.
     *
     * Requires that [error] is [LocationError.NO_ERROR].
     */
    fun getLocationSuggestionsQueryResults(): ItemSelection {
        // With an empty but non-null selection, the empty selection is still returned after
        // reporting.
        if (this.error != LocationError.NO_ERROR) {
            ErrorReporter.report(IllegalStateException("Cannot call getLocationSuggestionsQueryResults with an error"))
        }
        return locationSuggestionsQueryResults!!
    }

    /**
     * Current location is checked first, so when both are missing the error is
     * CURRENT_LOCATION_ERROR. An empty suggestion list counts as an error, like null.
     */
    init {
        this.error = if (currentLocation == null) {
            LocationError.CURRENT_LOCATION_ERROR
        } else if (locationSuggestionsQueryResults == null || locationSuggestionsQueryResults.getItems().isEmpty()) {
            LocationError.LOCATION_SUGGESTIONS_ERROR
        } else {
            LocationError.NO_ERROR
        }
    }
}
