package unnamed

/**
 * The intents of the explore settings (`UpdateLocationPref`, `UpdatePersonalizePref`); declares no members, as no caller reads one.
 */
abstract class LocationPrefIntent

/** The explore settings view model's name of its intents. */
typealias ExploreSettingsIntent = LocationPrefIntent
